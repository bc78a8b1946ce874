package imagebitmap;

/** Glide's CenterCrop. */
public final class CropTransform {
}
