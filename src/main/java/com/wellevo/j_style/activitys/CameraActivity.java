/*
 * Runs a full-screen camera screen on the legacy android.hardware.Camera API. createContentView
 * inflates and checks the layout into binding, and initData wires the button clicks and registers
 * this activity as the preview SurfaceHolder callback. The surface callbacks then drive the
 * camera's lifecycle: surfaceCreated opens the default camera, surfaceChanged configures and
 * starts it through startCameraPreview, and surfaceDestroyed and onDestroy free it through
 * releaseCamera. The shared cameraInfo and cameraSwitchState fields track which lens is open, so
 * the top-right button can toggle between front and back and getDisplayOrientation can compute
 * rotation. Storage-permission requests come both from the bottom-center button and from an
 * EventBus message.
 */
package com.wellevo.j_style.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amap.api.col._3l.j4;
import com.wellevo.j_style.R;

import handlers.ActivityListener;
import app.activity.listeners.AutoFocusListener;
import app.activity.listeners.CallbackHandler;
import app.activity.listeners.ShutterListener;
import callbacks.OptionClickListener;
import checks.NullChecks;
import colors.ColorHelper;
import devicesetup.CameraAvailability;
import app.devicesetup.PermissionRequester;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import events.MessageEvent;
import ui.ViewFinder;
import accessibility.SportUtils;
import wrappers.LazyValue;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public final class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    public static final int DEFAULT_FLAG;
    public Camera camera;
    public final ShutterListener shutterListener = new ShutterListener();
    public int cameraHeight;
    public final ActivityListener activityListener;
    /**
     * Parameters last read in startCameraPreview; the lens-switch and surfaceChanged code change
     * the focus mode on this object and re-apply it with setParameters.
     */
    public Camera.Parameters cameraParameters;
    public SurfaceHolder surfaceHolder;
    public boolean permissionFlag;
    public final CallbackHandler callbackHandler;
    /**
     * 1 means the next top-right tap looks for a front-facing lens, and 0 means it looks for a
     * back-facing one.
     */
    public int cameraSwitchState;
    /**
     * Index 0 to 3 into the four dialog option rows, choosing which one starts highlighted; any
     * other value would throw when the array is indexed.
     */
    public int selectedDialogItem;
    public int cameraWidth;
    public AutoFocusListener autoFocusCallback;
    public ColorHelper binding;
    /**
     * One instance reused for every lens: surfaceCreated fills it from index 0, and each
     * getCameraInfo call in the switch loop overwrites it, so getDisplayOrientation always reads
     * whatever lens was described last.
     */
    public final Camera.CameraInfo cameraInfo;

    static {
        DEFAULT_FLAG = 0;
    }

    public CameraActivity() {
        // Starts at 1 because surfaceCreated opens Camera.open(), which is the first back-facing
        // lens, so the first toggle goes to the front.
        this.cameraSwitchState = 1;
        this.selectedDialogItem = 1;
        this.activityListener = new ActivityListener(this);
        this.callbackHandler = new CallbackHandler(this, 0);
        this.cameraInfo = new Camera.CameraInfo();
    }

    @Override

    public final View createContentView() {
        // Inflated without a parent; each required child is looked up in turn and id always holds
        // the one last tried, so the exception below names the first view that is missing.
        View view = this.getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        int id = R.id.camera_bottom_center;
        final Button cameraBottomCenter = (Button)ViewFinder.findChildView(view, id);
        if (cameraBottomCenter != null) {
            id = R.id.camera_bottom_left;
            final Button cameraBottomLeft = (Button)ViewFinder.findChildView(view, id);
            if (cameraBottomLeft != null) {
                id = R.id.camera_bottom_right;
                final Button cameraBottomRight = (Button)ViewFinder.findChildView(view, id);
                if (cameraBottomRight != null) {
                    id = R.id.camera_bottom_rl;
                    final RelativeLayout cameraBottomRl = (RelativeLayout)ViewFinder.findChildView(view, id);
                    if (cameraBottomRl != null) {
                        id = R.id.camera_preview_view;
                        final SurfaceView cameraPreviewView = (SurfaceView)ViewFinder.findChildView(view, id);
                        if (cameraPreviewView != null) {
                            id = R.id.camera_top_left;
                            final Button cameraTopLeft = (Button)ViewFinder.findChildView(view, id);
                            if (cameraTopLeft != null) {
                                id = R.id.camera_top_right;
                                final Button cameraTopRight = (Button)ViewFinder.findChildView(view, id);
                                if (cameraTopRight != null) {
                                    id = R.id.camera_top_rl;
                                    final RelativeLayout cameraTopRl = (RelativeLayout)ViewFinder.findChildView(view, id);
                                    if (cameraTopRl != null) {
                                        // binding keeps every checked view; initData reads them
                                        // all from it and throws if it is still unset.
                                        this.binding = new ColorHelper((RelativeLayout)view, cameraBottomCenter, cameraBottomLeft, cameraBottomRight, cameraBottomRl, cameraPreviewView, cameraTopLeft, cameraTopRight, cameraTopRl);
                                        final RelativeLayout root = (RelativeLayout)view;
                                        NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                                        return (View)root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override

    public final int getStatusBarColor() {
        return R.color.color_000000;
    }

    @Override

    public final void initData() {
        // The registration is guarded because EventBus rejects registering the same subscriber
        // twice.
        final EventBus default1 = EventBus.getDefault();
        if (!default1.isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        CameraAvailability.getInstance().getClass();
        // When the camera is disabled the activity is finished, but finish only schedules the
        // close, so the rest of this setup still runs.
        if (!CameraAvailability.isCameraEnabled()) {
            Log.e("CameraActivity", "摄像头已被禁用");
            this.finish();
        }
        final ColorHelper binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All five buttons send their taps to this activity; widgetClick branches on these same
        // view ids.
        final Button cameraTopLeft = (Button)binding.topLeft;
        NullChecks.checkNotNullExpressionValue("cameraTopLeft", cameraTopLeft);
        cameraTopLeft.setOnClickListener(this);
        final ColorHelper binding2 = this.binding;
        if (binding2 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final Button cameraTopRight = (Button)binding2.topRight;
        NullChecks.checkNotNullExpressionValue("cameraTopRight", cameraTopRight);
        cameraTopRight.setOnClickListener(this);
        final ColorHelper binding3 = this.binding;
        if (binding3 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final Button cameraBottomLeft = (Button)binding3.bottomLeft;
        NullChecks.checkNotNullExpressionValue("cameraBottomLeft", cameraBottomLeft);
        cameraBottomLeft.setOnClickListener(this);
        final ColorHelper binding4 = this.binding;
        if (binding4 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final Button cameraBottomCenter = (Button)binding4.bottomCenter;
        NullChecks.checkNotNullExpressionValue("cameraBottomCenter", cameraBottomCenter);
        cameraBottomCenter.setOnClickListener(this);
        final ColorHelper binding5 = this.binding;
        if (binding5 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final Button cameraBottomRight = (Button)binding5.bottomRight;
        NullChecks.checkNotNullExpressionValue("cameraBottomRight", cameraBottomRight);
        cameraBottomRight.setOnClickListener(this);
        final ColorHelper binding6 = this.binding;
        if (binding6 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SurfaceView)binding6.cameraPreview).setZOrderOnTop(true);
        final ColorHelper binding7 = this.binding;
        if (binding7 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.surfaceHolder = ((SurfaceView)binding7.cameraPreview).getHolder();
        final SurfaceHolder surfaceHolder = this.surfaceHolder;
        if (surfaceHolder != null) {
            // -3 = PixelFormat.TRANSLUCENT
            surfaceHolder.setFormat(-3);
        }
        final SurfaceHolder surfaceHolder2 = this.surfaceHolder;
        if (surfaceHolder2 != null) {
            surfaceHolder2.setKeepScreenOn(true);
        }
        final ColorHelper binding8 = this.binding;
        if (binding8 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SurfaceView)binding8.cameraPreview).setZOrderMediaOverlay(true);
        final ColorHelper binding9 = this.binding;
        if (binding9 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RelativeLayout)binding9.bottomRl).bringToFront();
        final ColorHelper binding10 = this.binding;
        if (binding10 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding10.root.bringToFront();
        final SurfaceHolder surfaceHolder3 = this.surfaceHolder;
        if (surfaceHolder3 != null) {
            // From here the surface lifecycle opens, configures and releases the camera, so no
            // camera work happens before a surface exists.
            surfaceHolder3.addCallback(this);
        }
        final SurfaceHolder surfaceHolder4 = this.surfaceHolder;
        if (surfaceHolder4 != null) {
            // 3 = SURFACE_TYPE_PUSH_BUFFERS
            surfaceHolder4.setType(3);
        }
        // startCameraPreview hands this listener to camera.autoFocus on every preview start.
        this.autoFocusCallback = new AutoFocusListener(this);
    }

    /**
     * Does nothing when no camera is open. Otherwise it detaches the preview callback, stops the
     * preview, releases the device and clears the field, so repeated calls are no-ops and
     * surfaceCreated will open a fresh camera.
     */
    public final void releaseCamera() {
        final Camera camera = this.camera;
        if (camera != null) {
            NullChecks.checkNotNull((Object)camera);
            camera.setPreviewCallback((Camera.PreviewCallback)null);
            final Camera camera2 = this.camera;
            NullChecks.checkNotNull((Object)camera2);
            camera2.stopPreview();
            final Camera camera3 = this.camera;
            NullChecks.checkNotNull((Object)camera3);
            camera3.release();
            this.camera = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(final MessageEvent messageEvent) {
        NullChecks.checkNotNullParameter("event", (Object)messageEvent);
        final Message msg = messageEvent.message;
        NullChecks.checkNotNullExpressionValue("getMsg(...)", msg);
        // Only message code 76 is handled; it starts the same storage-permission request as the
        // bottom-center button, with a j4 built on this activity as the callback.
        if (msg.what == 76) {
            final LazyValue emptyListener = PermissionRequester.emptyListener;
            SportUtils.getSingleton().requestPermissions((Activity)this, R.string.dialog_camera_write, new j4(this), Arrays.copyOf(SportUtils.getSingleton().storagePermissions, SportUtils.getSingleton().storagePermissions.length));
        }
    }

    /**
     * Combines the screen rotation with the lens's mounted orientation from cameraInfo to give the
     * degrees passed to the camera's display orientation.
     */
    public final int getDisplayOrientation(final Activity activity) {
        int n = 0;
        // Rotation codes 1, 2 and 3 map to 90, 180 and 270 degrees; code 0 keeps 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case 3:
                n = 270;
                break;
            case 2:
                n = 180;
                break;
            case 1:
                n = 90;
                break;
        }

        final int facing = cameraInfo.facing;

        // front camera is mirrored
        if (facing == 1) {
            // For example, a front lens mounted at 270 with rotation 90 gives (360 - (270 + 90) %
            // 360) % 360 = 0.
            n = (360 - (cameraInfo.orientation + n) % 360) % 360;
        }
        else {
            // Back lens: the rotation is subtracted and 360 added to keep the result non-negative.
            // For example, orientation 90 with rotation 270 gives (90 - 270 + 360) % 360 = 180.
            n = (cameraInfo.orientation - n + 360) % 360;
        }
        return n;
    }

    /**
     * Does nothing without an open camera. It reads the current parameters, picks preview and
     * picture sizes against the screen size, chooses the picture format and sets orientation. It
     * then applies everything before attaching the surface, starting preview and starting
     * autofocus. Any exception is logged, and the camera is left as it was at that step.
     */
    public final void startCameraPreview() {
        final String tag = "CameraActivity";
        if (this.camera != null) {
            try {
                cameraWidth = SportUtils.getScreenWidth((Activity)this);
                cameraHeight = SportUtils.getScreenHeight((Activity)this);
                Log.d(tag, "mCameraWidth=" + cameraWidth + ", mCameraHeight=" + cameraHeight);

                final Camera camera = this.camera;
                NullChecks.checkNotNull((Object)camera);
                cameraParameters = camera.getParameters();
                List<Camera.Size> supportedPreviewSizes = null;
                if (cameraParameters != null) {
                    supportedPreviewSizes = cameraParameters.getSupportedPreviewSizes();
                }
                NullChecks.checkNotNull((Object)supportedPreviewSizes);
                // nearestAspect gets the screen width, height and candidate sizes; a null result
                // keeps the camera's current preview size.
                final Camera.Size size = CameraSizes.nearestAspect(cameraWidth, cameraHeight, supportedPreviewSizes);
                if (size != null && cameraParameters != null) {
                    cameraParameters.setPreviewSize(size.width, size.height);
                }
                List<Camera.Size> supportedPictureSizes = null;
                if (cameraParameters != null) {
                    supportedPictureSizes = cameraParameters.getSupportedPictureSizes();
                }
                // Picture sizes fall back to the preview list when the device reports none, so a
                // picture size is still chosen.
                final List<Camera.Size> list = (supportedPictureSizes == null || supportedPictureSizes.isEmpty()) ? supportedPreviewSizes : supportedPictureSizes;
                final Camera.Size size2 = CameraSizes.nearestAspect(cameraWidth, cameraHeight, list);
                if (size2 != null && cameraParameters != null) {
                    cameraParameters.setPictureSize(size2.width, size2.height);
                }

                List supportedPictureFormats = null;
                if (cameraParameters != null) {
                    supportedPictureFormats = cameraParameters.getSupportedPictureFormats();
                }
                if (supportedPictureFormats == null) {
                    supportedPictureFormats = java.util.Collections.EMPTY_LIST;
                }
                // 256 = ImageFormat.JPEG, 4 = ImageFormat.RGB_565
                if (supportedPictureFormats.contains(256)) {
                    // JPEG is preferred, with maximum quality for both the image and its
                    // thumbnail; RGB_565 is used only when JPEG is not listed.
                    if (cameraParameters != null) {
                        cameraParameters.setPictureFormat(256);
                    }
                    if (cameraParameters != null) {
                        cameraParameters.setJpegQuality(100);
                    }
                    if (cameraParameters != null) {
                        cameraParameters.setJpegThumbnailQuality(100);
                    }
                } else {
                    if (cameraParameters != null) {
                        cameraParameters.setPictureFormat(4);
                    }
                }

                final String sdk = Build.VERSION.SDK;
                NullChecks.checkNotNullExpressionValue("SDK", (Object)sdk);
                // On API level 8 and up the preview itself is rotated; older levels only set the
                // rotation recorded for the captured picture.
                if (Integer.parseInt(sdk) >= 8) {
                    final Camera camera2 = this.camera;
                    NullChecks.checkNotNull((Object)camera2);
                    camera2.setDisplayOrientation(this.getDisplayOrientation((Activity)this));
                } else if (cameraParameters != null) {
                    cameraParameters.setRotation(this.getDisplayOrientation((Activity)this));
                }
                final Camera camera3 = this.camera;
                NullChecks.checkNotNull((Object)camera3);
                // The parameters are applied before startPreview, so the chosen preview size is in
                // effect when the preview begins.
                camera3.setParameters(cameraParameters);
                final Camera camera4 = this.camera;
                NullChecks.checkNotNull((Object)camera4);
                camera4.setPreviewDisplay(this.surfaceHolder);
                final Camera camera5 = this.camera;
                NullChecks.checkNotNull((Object)camera5);
                camera5.startPreview();
                final Camera camera6 = this.camera;
                NullChecks.checkNotNull((Object)camera6);
                // Any pending focus run from an earlier preview is cancelled before a new one is
                // started with autoFocusCallback.
                camera6.cancelAutoFocus();
                final Camera camera7 = this.camera;
                NullChecks.checkNotNull((Object)camera7);
                camera7.autoFocus(this.autoFocusCallback);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                Log.e(tag, "setStartPreview error");
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        NullChecks.checkNotNullParameter("v", v);
        int id = v.getId();

        if (id == R.id.camera_top_left) {
            int i = selectedDialogItem;

            Dialog dialog = SportUtils.dialog;
            // The dialog lives in a shared static on SportUtils, so a new one is built only when
            // none is showing.
            if (dialog == null || !dialog.isShowing()) {
                SportUtils.dialog = new Dialog(this, R.style.image_dialog);
                SportUtils.dialog.setCancelable(true);

                LayoutInflater inflate = LayoutInflater.from(this);
                View cameraInflatedView = inflate.inflate(R.layout.dialog_camera, null);
                SportUtils.dialog.setContentView(cameraInflatedView);

                LinearLayout topLeft = (LinearLayout)cameraInflatedView.findViewById(R.id.dialog_camera_top_left_ll);
                LinearLayout topRight = (LinearLayout)cameraInflatedView.findViewById(R.id.dialog_camera_top_right_ll);
                LinearLayout bottomLeft = (LinearLayout)cameraInflatedView.findViewById(R.id.dialog_camera_bottom_left_ll);
                LinearLayout bottomRight = (LinearLayout)cameraInflatedView.findViewById(R.id.dialog_camera_bottom_right_ll);

                LinearLayout[] linearLayoutArr = { topLeft, topRight, bottomLeft, bottomRight };
                // The rows are ordered 0 to 3 as top-left, top-right, bottom-left and
                // bottom-right. selectedDialogItem sets the starting highlight, and each row's
                // listener gets its own index and the callbackHandler.
                SportUtils.selectedIndex = i;
                linearLayoutArr[SportUtils.selectedIndex].setBackgroundResource(R.drawable.dialog_camera_item_bg);

                topLeft.setOnClickListener(new OptionClickListener(callbackHandler, linearLayoutArr, topLeft, 0));
                topRight.setOnClickListener(new OptionClickListener(callbackHandler, linearLayoutArr, topRight, 1));
                bottomLeft.setOnClickListener(new OptionClickListener(callbackHandler, linearLayoutArr, bottomLeft, 2));
                bottomRight.setOnClickListener(new OptionClickListener(callbackHandler, linearLayoutArr, bottomRight, 3));

                Window window = SportUtils.dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                double ratioAND = 0;
                // 2 = ORIENTATION_LANDSCAPE
                if (getResources().getConfiguration().orientation == 2) {
                    ratioAND = SportUtils.getScreenHeight(this);
                }
                else {
                    ratioAND = SportUtils.getScreenWidth(this);
                }
                // The dialog width is 80% of the screen width in portrait, or of the screen height
                // in landscape; for example, a 1080 px wide portrait screen gives 864 px.
                attributes.width = (int)(ratioAND * 0.8);
                window.setAttributes(attributes);
                SportUtils.dialog.show();
            }
        } else if (id == R.id.camera_top_right) {
            // Scans every lens for the first one facing the other way: state 1 looks for facing 1
            // (front) and state 0 for facing 0 (back). If none matches, the current camera stays
            // open and the state is unchanged.
            int cameraCount = Camera.getNumberOfCameras();
            Log.i("CameraActivity", "cameraCount = " + cameraCount);
            for (int i = 0; i < cameraCount; i++) {
                // This overwrites the shared cameraInfo, so when the loop stops it describes the
                // lens just opened, which the orientation math then uses.
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraSwitchState == 1) {
                    if (cameraInfo.facing == 1) {
                        releaseCamera();
                        camera = Camera.open(i);
                        startCameraPreview();
                        cameraSwitchState = 0;
                        return;
                    }
                } else if (cameraInfo.facing == 0) {
                    releaseCamera();
                    camera = Camera.open(i);
                    startCameraPreview();
                    // Returning to the back lens also forces continuous-picture focus, which
                    // startCameraPreview does not set, and re-applies the parameters.
                    NullChecks.checkNotNull((Object) cameraParameters);
                    cameraParameters.setFocusMode("continuous-picture");
                    if (camera != null) {
                        camera.setParameters(cameraParameters);
                    }
                    cameraSwitchState = 1;
                    return;
                }
            }
        }
        else if (id == R.id.camera_bottom_left) {
            finish();
        }
        else if (id == R.id.camera_bottom_center) {
            LazyValue emptyListener = PermissionRequester.emptyListener;
            SportUtils.getSingleton().requestPermissions(this, R.string.dialog_camera_write, new j4(this),
                    Arrays.copyOf(SportUtils.getSingleton().storagePermissions, SportUtils.getSingleton().storagePermissions.length));
        }
        else if (id == R.id.camera_bottom_right) {
            // Opens the system content picker for any image type; it is started without requesting
            // a result, so nothing comes back to this activity.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setAction("android.intent.action.GET_CONTENT");
            startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the EventBus subscription made in initData and frees the camera if the surface
        // had not already done so.
        EventBus.getDefault().unregister(this);
        releaseCamera();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // After a restart the surface is recreated and surfaceCreated reopens the default back
        // camera, so the toggle state returns to 1 to match.
        cameraSwitchState = 1;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        NullChecks.checkNotNullParameter("holder", holder);
        Log.d("CameraActivity", "width=" + width + ", height=" + height);
        // Every surface size change reconfigures and restarts the preview and then sets
        // continuous-picture focus; the focus step is skipped when there is no camera or no
        // parameters yet.
        startCameraPreview();
        if (camera == null || cameraParameters == null) {
            return;
        }
        cameraParameters.setFocusMode("continuous-picture");
        camera.setParameters(cameraParameters);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        NullChecks.checkNotNullParameter("holder", holder);
        if (this.camera == null) {
            try {
                // Opens a camera only when none is held; cameraInfo is read from index 0 for the
                // orientation math, and any failure is printed rather than thrown.
                this.camera = Camera.open();

                Camera.getCameraInfo(0, this.cameraInfo);
                final Camera camera = this.camera;
                if (camera != null) {
                    camera.setPreviewDisplay(holder);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        NullChecks.checkNotNullParameter("holder", holder);
        // Releasing here clears the field, so a recreated surface makes surfaceCreated open the
        // camera again.
        releaseCamera();
    }
}
