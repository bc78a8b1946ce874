/*
 * Builds a layer's 2D transform from up to nine keyframe animations: anchor point, position,
 * scale, rotation, skew, skew angle, and three opacities. The opacities don't enter the matrix.
 * The constructor turns each part present in TransformData into an animation and leaves absent
 * parts null. addAnimationsToLayer and addListener then hook these animations to a layer, and
 * applyValueCallback can override a part or create it if it was absent. getMatrix and
 * getMatrixForProgress read the current values into the one shared matrix field, which each call
 * resets and returns, so a caller that keeps a result must copy it before the next call.
 */
package anim.transform;

import property.LottieProperty;

import shared.AnimatableFloatSource;

import model.AnchorData;
import model.AnimatableFloatData;
import model.PositionData;
import model.TransformData;

import layer.KeyframeSink;

import value.FloatKeyframe;
import value.ScaleKeyframe;

import handlers.DaoHolder;

import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public final class TransformAnimation {
    public final Matrix matrix = new Matrix();

    /**
     * Each animation field is null when the transform data had no such part, until
     * applyValueCallback creates one.
     */
    public BaseKeyframeAnimation anchorPoint;
    public BaseKeyframeAnimation position;
    public BaseKeyframeAnimation scale;

    /**
     * getMatrix ignores this when autoOrient is true and uses the heading of the position path
     * instead.
     */
    public BaseKeyframeAnimation rotation;

    /**
     * This is created from AnchorData. On a callback it is seeded with the Integer 100, while the
     * start and end opacities below are seeded with the float 100f.
     */
    public BaseKeyframeAnimation opacity;

    public BaseKeyframeAnimation startOpacity;
    public BaseKeyframeAnimation endOpacity;

    /**
     * A non-null skew is what turns on the skew step in getMatrix; skewAngle alone changes nothing
     * there.
     */
    public ListKeyframeAnimation skew;
    /**
     * Scratch storage for the skew step. These are allocated only when there is a skew, from the
     * transform data at construction or from a SKEW value callback, and are null otherwise.
     */
    public Matrix skewMatrix1, skewMatrix2, skewMatrix3;
    /**
     * Nine entries for Android's 3x3 Matrix.setValues in row-major order: scaleX, skewX, transX,
     * skewY, scaleY, transY, then the three perspective values.
     */
    public float[] skewValues;
    /**
     * This is fixed at construction. When true, getMatrix rotates to face the direction of travel
     * along the position animation.
     */
    public final boolean autoOrient;
    /**
     * Sets the axis of the skew. With no skewAngle, the skew runs along the x axis, as worked out
     * in getMatrix.
     */
    public ListKeyframeAnimation skewAngle;

    /**
     * Each optional part of the data becomes its own animation through createAnimation. The skew
     * scratch matrices and array are allocated here only if skew is present, and getMatrix touches
     * them only inside its skew branch.
     */
    public TransformAnimation(TransformData transformData) {
        AnimatableFloatSource animatableFloatSource = transformData.anchorPoint;
        this.anchorPoint = animatableFloatSource == null ? null : animatableFloatSource.createAnimation();

        PositionData positionData = transformData.position;
        this.position = positionData == null ? null : positionData.createAnimation();

        AnchorData scale = transformData.scale;
        this.scale = scale == null ? null : scale.createAnimation();

        AnimatableFloatData animatableFloatData1 = transformData.rotation;
        this.rotation = animatableFloatData1 == null ? null : animatableFloatData1.createAnimation();

        AnimatableFloatData animatableFloatData8 = transformData.skew;
        this.skew = animatableFloatData8 == null ? null : animatableFloatData8.createAnimation();

        this.autoOrient = transformData.autoOrient;

        if (skew != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.skewMatrix1 = null;
            this.skewMatrix2 = null;
            this.skewMatrix3 = null;
            this.skewValues = null;
        }

        AnimatableFloatData animatableFloatData9 = transformData.skewAngle;
        this.skewAngle = animatableFloatData9 == null ? null : animatableFloatData9.createAnimation();

        // When absent, opacity is left at its default null rather than being assigned explicitly,
        // which has the same result as the other fields.
        AnchorData animatableFloatData3 = transformData.opacity;
        if (animatableFloatData3 != null) {
            this.opacity = animatableFloatData3.createAnimation();
        }

        AnimatableFloatData animatableFloatData10 = transformData.startOpacity;
        this.startOpacity = animatableFloatData10 != null ? animatableFloatData10.createAnimation() : null;

        AnimatableFloatData animatableFloatData11 = transformData.endOpacity;
        this.endOpacity = animatableFloatData11 != null ? animatableFloatData11.createAnimation() : null;

    }

    /**
     * Passes all nine animations in a fixed order, null ones included, with no check here. Unlike
     * addListener, it does not skip nulls.
     */
    public final void addAnimationsToLayer(KeyframeSink layer) {
        layer.addAnimation(this.opacity);
        layer.addAnimation(this.startOpacity);
        layer.addAnimation(this.endOpacity);
        layer.addAnimation(this.anchorPoint);
        layer.addAnimation(this.position);
        layer.addAnimation(this.scale);
        layer.addAnimation(this.rotation);
        layer.addAnimation(this.skew);
        layer.addAnimation(this.skewAngle);
    }

    /**
     * Registers one listener on each present animation and skips nulls. Animations created later
     * by applyValueCallback don't get this listener from this call.
     */
    public final void addListener(AnimationListener listener) {
        BaseKeyframeAnimation baseKeyframeAnimation = this.opacity;
        if (baseKeyframeAnimation != null) {
            baseKeyframeAnimation.addListener(listener);
        }
        BaseKeyframeAnimation start = this.startOpacity;
        if (start != null) {
            start.addListener(listener);
        }
        BaseKeyframeAnimation end = this.endOpacity;
        if (end != null) {
            end.addListener(listener);
        }
        BaseKeyframeAnimation baseKeyframeAnimation2 = this.anchorPoint;
        if (baseKeyframeAnimation2 != null) {
            baseKeyframeAnimation2.addListener(listener);
        }
        BaseKeyframeAnimation baseKeyframeAnimation3 = this.position;
        if (baseKeyframeAnimation3 != null) {
            baseKeyframeAnimation3.addListener(listener);
        }
        BaseKeyframeAnimation baseKeyframeAnimation4 = this.scale;
        if (baseKeyframeAnimation4 != null) {
            baseKeyframeAnimation4.addListener(listener);
        }
        BaseKeyframeAnimation baseKeyframeAnimation5 = this.rotation;
        if (baseKeyframeAnimation5 != null) {
            baseKeyframeAnimation5.addListener(listener);
        }
        BaseKeyframeAnimation baseKeyframeAnimation6 = this.skew;
        if (baseKeyframeAnimation6 != null) {
            baseKeyframeAnimation6.addListener(listener);
        }
        BaseKeyframeAnimation baseKeyframeAnimation7 = this.skewAngle;
        if (baseKeyframeAnimation7 != null) {
            baseKeyframeAnimation7.addListener(listener);
        }
    }

    /**
     * Returns true when a branch handles the property and false when none matches. An existing
     * animation gets the callback. A missing one is replaced by a SingleKeyframeAnimation seeded
     * with a neutral value: the origin point, a default ScaleKeyframe, zero rotation or full
     * opacity. Animations created here are not added to a layer or listener by this method.
     */
    public final boolean applyValueCallback(Object property, DaoHolder callback) {
        if (property == LottieProperty.ANCHOR_POINT) {
            BaseKeyframeAnimation baseKeyframeAnimation = this.anchorPoint;
            if (baseKeyframeAnimation == null) {
                this.anchorPoint = new SingleKeyframeAnimation(callback, new PointF());
            } else {
                baseKeyframeAnimation.setValueCallback(callback);
            }
            return true;
        } else {
            // Computed before the property is tested. POSITION_X and POSITION_Y are handled only
            // for a path-based position; otherwise they fall through to the later tests.
            boolean isPath = this.position instanceof PathKeyframeAnimation;
            BaseKeyframeAnimation baseKeyframeAnimation2 = this.position;
            if (property == LottieProperty.POSITION) {
                if (baseKeyframeAnimation2 == null) {
                    this.position = new SingleKeyframeAnimation(callback, new PointF());
                } else {
                    baseKeyframeAnimation2.setValueCallback(callback);
                }
                return true;
            } else if (property == LottieProperty.POSITION_X && isPath) {
                PathKeyframeAnimation pathKeyframeAnimation = (PathKeyframeAnimation) baseKeyframeAnimation2;
                // Stores a callback for the x coordinate alone on the path animation, leaving y
                // untouched.
                pathKeyframeAnimation.xCallback = callback;
                return true;
            } else if (property == LottieProperty.POSITION_Y && isPath) {
                PathKeyframeAnimation pathKeyframeAnimation2 = (PathKeyframeAnimation) baseKeyframeAnimation2;
                pathKeyframeAnimation2.yCallback = callback;
                return true;
            } else if (property == LottieProperty.SCALE) {
                BaseKeyframeAnimation baseKeyframeAnimation4 = this.scale;
                if (baseKeyframeAnimation4 == null) {
                    this.scale = new SingleKeyframeAnimation(callback, new ScaleKeyframe());
                } else {
                    baseKeyframeAnimation4.setValueCallback(callback);
                }
                return true;
            } else if (property == LottieProperty.ROTATION) {
                BaseKeyframeAnimation baseKeyframeAnimation5 = this.rotation;
                if (baseKeyframeAnimation5 == null) {
                    this.rotation = new SingleKeyframeAnimation(callback, 0f);
                } else {
                    baseKeyframeAnimation5.setValueCallback(callback);
                }
                return true;
            } else if (property == Integer.valueOf(3)) {
                BaseKeyframeAnimation baseKeyframeAnimation3 = this.opacity;
                if (baseKeyframeAnimation3 == null) {
                    this.opacity = new SingleKeyframeAnimation(callback, 100);
                } else {
                    baseKeyframeAnimation3.setValueCallback(callback);
                }
                return true;
            } else if (property == LottieProperty.START_OPACITY) {
                BaseKeyframeAnimation start = this.startOpacity;
                if (start == null) {
                    this.startOpacity = new SingleKeyframeAnimation(callback, 100f);
                } else {
                    start.setValueCallback(callback);
                }
                return true;
            } else if (property == LottieProperty.END_OPACITY) {
                BaseKeyframeAnimation end = this.endOpacity;
                if (end == null) {
                    this.endOpacity = new SingleKeyframeAnimation(callback, 100f);
                } else {
                    end.setValueCallback(callback);
                }
                return true;
            } else if (property == LottieProperty.SKEW) {
                // Skew is kept list-based so getMatrix can read it through getFloatValue. A
                // one-keyframe list at 0 is created, with the skew scratch storage, when none existed.
                if (this.skew == null) {
                    this.skew = new ListKeyframeAnimation(Collections.singletonList(new FloatKeyframe(0f)));
                    this.skewMatrix1 = new Matrix();
                    this.skewMatrix2 = new Matrix();
                    this.skewMatrix3 = new Matrix();
                    this.skewValues = new float[9];
                }
                this.skew.setValueCallback(callback);
                return true;
            } else if (property == LottieProperty.SKEW_ANGLE) {
                // Unlike SKEW, creating a skew angle allocates no scratch storage. Without a skew,
                // it has no effect on getMatrix.
                if (this.skewAngle == null) {
                    this.skewAngle = new ListKeyframeAnimation(Collections.singletonList(new FloatKeyframe(0f)));
                }
                this.skewAngle.setValueCallback(callback);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Clears all nine entries so each setValues call in getMatrix starts from zeros. This is only
     * valid when skewValues is allocated, which holds whenever skew is non-null.
     */
    public final void resetSkewValues() {
        for (int i = 0; i < 9; ++i) {
            this.skewValues[i] = 0f;
        }
    }

    /**
     * Composes with pre-operations in the order position, rotation, skew, scale, anchor, so a
     * point meets them in reverse: moved by minus the anchor, scaled, skewed, rotated, then moved
     * to the position. For example, with anchor (10, 0), scale 2 and position (100, 0), the anchor
     * point (10, 0) goes to (0, 0), stays there through the scale and lands at (100, 0).
     */
    public final Matrix getMatrix() {
        Matrix matrix = this.matrix;
        matrix.reset();
        BaseKeyframeAnimation position = this.position;
        if (position != null) {
            PointF pointF = (PointF) position.getValue();
            if (pointF != null) {
                // Identity values are skipped rather than applied; the matrix would come out the
                // same either way.
                if (pointF.x != 0f || pointF.y != 0f) {
                    matrix.preTranslate(pointF.x, pointF.y);
                }
            }
        }

        // Samples the position slightly ahead of its current progress and rotates by the angle of
        // that small step. A step of (1, 1) gives atan2(1, 1) = 45 degrees.
        if (this.autoOrient) {
            if (position != null) {
                float progress = position.progress;
                PointF current = (PointF) position.getValue();
                float x = current.x;
                float y = current.y;
                position.setProgress(progress + 1.0E-4f);
                PointF ahead = (PointF) position.getValue();
                // Restores the saved progress so this lookahead leaves the position animation
                // where it was.
                position.setProgress(progress);
                matrix.preRotate((float) Math.toDegrees(Math.atan2(ahead.y - y, ahead.x - x)));
            }
        } else {
            BaseKeyframeAnimation rotationAnimation = this.rotation;
            if (rotationAnimation != null) {
                float degrees;
                // A rotation created by a callback is a SingleKeyframeAnimation holding a Float.
                // Any other rotation is read as a list animation through getFloatValue.
                if (rotationAnimation instanceof SingleKeyframeAnimation) {
                    degrees = (Float) rotationAnimation.getValue();
                } else {
                    degrees = ((ListKeyframeAnimation) rotationAnimation).getFloatValue();
                }
                if (degrees != 0f) {
                    matrix.preRotate(degrees);
                }
            }
        }
        ListKeyframeAnimation skewAnimation = this.skew;
        if (skewAnimation != null) {
            ListKeyframeAnimation skewAngleAnimation = this.skewAngle;
            // The axis angle used is 90 minus skewAngle degrees. With no skewAngle, cos 0 and sin
            // 1 are the values for 90 degrees, the same as a skewAngle of 0.
            float cos = skewAngleAnimation == null ? 0.0f : (float) Math.cos(Math.toRadians(-skewAngleAnimation.getFloatValue() + 90.0f));
            float sin = skewAngleAnimation == null ? 1.0f : (float) Math.sin(Math.toRadians(-skewAngleAnimation.getFloatValue() + 90.0f));
            float tan = (float) Math.tan(Math.toRadians(skewAnimation.getFloatValue()));
            resetSkewValues();
            float[] skewValues = this.skewValues;
            // skewMatrix1 rotates by that angle one way, skewMatrix2 shears by the tangent of the
            // skew, and skewMatrix3 rotates back.
            skewValues[0] = cos;
            skewValues[1] = sin;
            skewValues[3] = -sin;
            skewValues[4] = cos;
            skewValues[8] = 1.0f;

            this.skewMatrix1.setValues(skewValues);
            resetSkewValues();
            skewValues[0] = 1.0f;
            skewValues[3] = tan;
            skewValues[4] = 1.0f;
            skewValues[8] = 1.0f;

            this.skewMatrix2.setValues(skewValues);
            resetSkewValues();
            skewValues[0] = cos;
            skewValues[1] = -sin;
            skewValues[3] = sin;
            skewValues[4] = cos;
            skewValues[8] = 1.0f;

            this.skewMatrix3.setValues(skewValues);
            // After these two preConcat calls, skewMatrix3 holds m3 × m2 × m1, so points meet m1
            // first. With skew 45 and no skew angle, the product is x' = x − y, y' = y, so (0, 1)
            // goes to (−1, 1).
            this.skewMatrix2.preConcat(this.skewMatrix1);
            this.skewMatrix3.preConcat(this.skewMatrix2);
            matrix.preConcat(this.skewMatrix3);
        }

        BaseKeyframeAnimation animation = this.scale;
        if (animation != null) {

            // ScaleKeyframe supplies scaleX and scaleY. A value of exactly (1, 1) is skipped
            // below.
            ScaleKeyframe scaleValue = (ScaleKeyframe) animation.getValue();
            if (scaleValue != null) {
                if (scaleValue.scaleX != 1.0f || scaleValue.scaleY != 1.0f) {
                    matrix.preScale(scaleValue.scaleX, scaleValue.scaleY);
                }
            }
        }
        BaseKeyframeAnimation anchorPoint = this.anchorPoint;
        if (anchorPoint != null) {
            PointF anchor = (PointF) anchorPoint.getValue();
            if (anchor != null) {
                // The anchor is subtracted, so it becomes the origin for the scale, skew and
                // rotation applied above it.
                if (anchor.x != 0f || anchor.y != 0f) {
                    matrix.preTranslate(-anchor.x, -anchor.y);
                }
            }
        }
        return matrix;
    }

    /**
     * Builds a partial transform for progress: translation times progress, scale raised to the
     * power progress, and rotation times progress around the anchor. For progress 0.5, position
     * (100, 0) gives (50, 0), scale 4 gives 2, and rotation 90 gives 45 degrees. At progress 0
     * every factor is neutral, since pow(x, 0) is 1 in Java. Unlike getMatrix, this ignores skew
     * and autoOrient, but it writes into the same shared matrix.
     */
    public final Matrix getMatrixForProgress(float progress) {
        PointF pointF;
        BaseKeyframeAnimation baseKeyframeAnimation = this.position;
        if (baseKeyframeAnimation == null) {
            pointF = null;
        } else {
            pointF = (PointF) baseKeyframeAnimation.getValue();
        }
        BaseKeyframeAnimation baseKeyframeAnimation2 = this.scale;
        ScaleKeyframe scaleValue;
        if (baseKeyframeAnimation2 == null) {
            scaleValue = null;
        } else {
            scaleValue = (ScaleKeyframe) baseKeyframeAnimation2.getValue();
        }

        Matrix matrix = this.matrix;
        matrix.reset();
        if (pointF != null) {
            matrix.preTranslate(progress * pointF.x, progress * pointF.y);
        }
        if (scaleValue != null) {
            double dp = progress;
            matrix.preScale((float) Math.pow(scaleValue.scaleX, dp), (float) Math.pow(scaleValue.scaleY, dp));
        }
        BaseKeyframeAnimation animation = this.rotation;
        if (animation != null) {
            float degrees = (Float) animation.getValue();
            PointF anchor = null;
            BaseKeyframeAnimation anchorPoint = this.anchorPoint;
            if (anchorPoint != null) {
                anchor = (PointF) anchorPoint.getValue();
            }

            float anchorY = 0f;
            float anchorX = anchor == null ? 0f : anchor.x;
            if (anchor != null) {
                anchorY = anchor.y;
            }
            // The three-argument preRotate turns around the anchor, or around (0, 0) when there is
            // none. Because these are pre-operations, a point is rotated first, then scaled, then
            // translated.
            matrix.preRotate(degrees * progress, anchorX, anchorY);
        }

        return matrix;
    }
}
