package subtitle;

/** Marks a receiver of subtitle output. */
public interface SubtitleListener {
}
