package listeners;

/** Marks the activity that hosts the players. */
public interface PlayerHostListener {
}
