/*
 * Enum of the two picture sources, camera and gallery.
 */
package app.media;

/** Where an image picker takes its picture from. */
public enum ImageSource {
    CAMERA, GALLERY
}
