/*
 * Clips an ImageView's drawing to a circle when round is set. onSizeChanged rebuilds a circular
 * path centred in the view for each new size, and onDraw applies that path before the normal image
 * drawing.
 */
package com.wellevo.j_style.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Head image (left menu, profile, wizard). With setRound(true) the image is drawn inside the
 * largest circle that fits the view.
 */
public class RoundedImageView extends ImageView {
    public boolean round;
    public final Path clipPath = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRound(boolean round) {
        this.round = round;
        // invalidate redraws at once, so the clip appears or goes away without waiting for another
        // change.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (round) {
            // The clip has to come before super.onDraw, because only drawing done after it is
            // clipped.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
