package support;

/** Marks a host activity that the album list reports to; the list keeps it as albumListener. */
public interface AlbumListener {
}
