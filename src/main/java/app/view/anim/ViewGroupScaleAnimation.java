/*
 * Applies a fixed alpha, scale and horizontal shift to a ViewGroup through an Animation of zero
 * duration that keeps its result, so changing the public fields changes how the group draws.
 * getInstance keeps one instance per group in a weak map and reuses it only while it is still the
 * group's current animation. applyMatrix builds the transform that both applyTransformation and
 * calcBounds use. invalidateBounds turns the transformed area into a redraw request on the parent.
 */
package app.view.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewGroupScaleAnimation extends Animation {

    public final RectF bounds;
    public final Matrix matrix;
    /**
     * Held weakly, like the keys of instances, so the animation does not keep the group alive;
     * once the group is collected, applyTransformation and invalidateBounds do nothing.
     */
    public final WeakReference viewRef;

    public static final boolean needsProxy = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
    public static final WeakHashMap instances = new WeakHashMap();
    public float alpha = 1.0f;

    public float translateX;

    public float scaleX = 1.0f;

    public float scaleY = 1.0f;

    public final RectF tmpBounds = new RectF();

    public ViewGroupScaleAnimation(ViewGroup group) {
        new Camera();
        this.bounds = new RectF();
        this.matrix = new Matrix();
        // Zero duration with fillAfter keeps the transform applied after the animation ends, and
        // setAnimation below installs this instance on the group.
        this.setDuration(0);
        this.setFillAfter(true);
        group.setAnimation(this);
        this.viewRef = new WeakReference(group);
    }

    // Scales around the view's centre, then shifts horizontally
    public void applyMatrix(Matrix target, View view) {
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        float pivotX = width / 2.0F;
        float pivotY = height / 2.0F;
        if (this.scaleX != 1.0F || this.scaleY != 1.0F) {
            target.postScale(this.scaleX, this.scaleY);
            // Shifting by -(s*w - w)/2 keeps the centre fixed. For example, width 200 and scaleX
            // 1.5 give 300 wide and a shift of -50, so the edges land at -50 and 250 around the
            // centre 100. translateX applies even when both scales are 1.
            target.postTranslate((this.scaleX * width - width) * -(pivotX / width), (this.scaleY * height - height) * -(pivotY / height));
        }

        target.postTranslate(this.translateX, 0.0F);
    }

    // Reuses the cached animation while it is still the group's current one
    public static ViewGroupScaleAnimation getInstance(ViewGroup group) {
        ViewGroupScaleAnimation cached = (ViewGroupScaleAnimation) instances.get(group);
        // If another animation has replaced this one on the group, a new instance is built,
        // installed on the group and stored over the cached entry.
        if (cached != null && cached == group.getAnimation()) {
            return cached;
        } else {
            ViewGroupScaleAnimation created = new ViewGroupScaleAnimation(group);
            instances.put(group, created);
            return created;
        }
    }

    public void calcBounds(RectF rect, View view) {
        rect.set(0.0F, 0.0F, (float) view.getWidth(), (float) view.getHeight());
        Matrix boundsMatrix;
        (boundsMatrix = this.matrix).reset();
        this.applyMatrix(boundsMatrix, view);
        boundsMatrix.mapRect(rect);
        // The mapping is done in the view's own coordinates; the offset by left and top moves the
        // rect into the parent's, and the swaps below keep left <= right and top <= bottom.
        rect.offset((float) view.getLeft(), (float) view.getTop());
        if (rect.right < rect.left) {
            float right = rect.right;
            rect.right = rect.left;
            rect.left = right;
        }

        if (rect.bottom < rect.top) {
            float top = rect.top;
            rect.top = rect.bottom;
            rect.bottom = top;
        }
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        View view;
        if ((view = (View) this.viewRef.get()) != null) {
            transformation.setAlpha(this.alpha);
            // interpolatedTime is ignored, so every frame gets the same transform.
            this.applyMatrix(transformation.getMatrix(), view);
        }
    }

    // Invalidates the parent over the area covered by the transformed view
    public void invalidateBounds() {
        View view;
        if ((view = (View) this.viewRef.get()) != null && view.getParent() != null) {
            RectF area;
            this.calcBounds(area = this.bounds, view);
            // The transformed rect goes into the reused bounds field and is merged with tmpBounds;
            // floor and ceil then round outward, so partly covered pixels are redrawn too.
            area.union(this.tmpBounds);
            ((View) view.getParent()).invalidate((int) Math.floor((double) area.left), (int) Math.floor((double) area.top), (int) Math.ceil((double) area.right), (int) Math.ceil((double) area.bottom));
        }

    }
}
