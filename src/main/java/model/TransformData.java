/*
 * A mutable set of transform properties filled in by parsing. Fixed-value properties use
 * AnchorData, animated ones use AnimatableFloatData or PositionData, and autoOrient stays false
 * unless it is set.
 */
package model;

import shared.AnimatableFloatSource;

/** A Lottie layer's transform as parsed; any property may be absent (null). */
public final class TransformData {
    public AnimatableFloatSource anchorPoint;
    public PositionData position;
    public AnchorData scale;
    public AnimatableFloatData rotation;
    public AnchorData opacity;
    public AnimatableFloatData skew;
    public AnimatableFloatData skewAngle;
    public AnimatableFloatData startOpacity;
    public AnimatableFloatData endOpacity;
    public boolean autoOrient;
}
