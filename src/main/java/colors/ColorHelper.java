/*
 * Holds the views of the camera screen as final fields, set once in the constructor and never
 * reassigned. It holds no logic; callers read the views straight from the fields.
 */
package colors;

import android.view.SurfaceView;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * View binding of activity_camera (the name is the one CameraActivity imports).
 */
public final class ColorHelper {
    /**
     * The layout's outermost view; the other fields are its descendants.
     */
    public final RelativeLayout root;
    public final Button bottomCenter;
    public final Button bottomLeft;
    public final Button bottomRight;
    public final RelativeLayout bottomRl;
    public final SurfaceView cameraPreview;
    public final Button topLeft;
    public final Button topRight;
    public final RelativeLayout topRl;

    /**
     * After root, parameters follow field-name alphabetical order; several share the type Button
     * or RelativeLayout, so swapped arguments still compile but bind the wrong views.
     */
    public ColorHelper(RelativeLayout root, Button bottomCenter, Button bottomLeft, Button bottomRight,
                       RelativeLayout bottomRl, SurfaceView cameraPreview, Button topLeft, Button topRight,
                       RelativeLayout topRl) {
        this.root = root;
        this.bottomCenter = bottomCenter;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.bottomRl = bottomRl;
        this.cameraPreview = cameraPreview;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.topRl = topRl;
    }
}
