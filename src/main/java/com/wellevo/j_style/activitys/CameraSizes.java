package com.wellevo.j_style.activitys;

import android.hardware.Camera;

import java.util.List;

/**
 * CameraActivity's size chooser.
 */
public class CameraSizes {

    // Of the supported sizes, the one whose aspect ratio is nearest to w x h (either orientation),
    // the largest among equals; null when there is none
    public static Camera.Size nearestAspect(int w, int h, List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        double target = (double) Math.max(w, h) / Math.min(w, h);
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            double diff = Math.abs(ratio - target);
            if (best == null || diff < bestDiff - 0.001
                    || (Math.abs(diff - bestDiff) <= 0.001 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
