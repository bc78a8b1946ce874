package bitmap;

/** The center crop of the track and voice pictures. */
public final class CropTransformation extends CenterCropTransform {
}
