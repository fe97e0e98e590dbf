/*
 * Exercises CameraActivity under Robolectric with one back-facing camera registered in
 * ShadowCamera and the camera and storage permissions granted. open() fakes the surface callbacks
 * a real SurfaceView would send. The tests then count files in the image directory, set the flash
 * mode through the screen's dialog, or disable the camera through a device admin before the screen
 * starts. tearDown clears the registered camera info so that the next test registers its own.
 */
package com.wellevo.j_style.outdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.CameraActivity;

import com.wellevo.j_style.AppState;
import com.wellevo.j_style.Bands;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.time.Duration;

import accessibility.SportUtils;
import band.FakeBand;
import files.StorageDirs;

/** Remote camera: shutter button and band shutter save a photo; flash mode; camera disabled by policy. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    Application app;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        // Camera id 0, facing back with sensor orientation 90, is the only camera the shadow
        // reports in each test.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // Both the older storage permissions and the newer media-image ones are granted, so
        // whichever the activity checks is already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    @After
    public void tearDown() {
        ShadowCamera.clearCameraInfo();
    }

    void idle(long ms) {
        // Advances the main looper's clock by ms and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the screen and lets its surface come up, which opens the camera and starts the preview. */
    CameraActivity open() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        SurfaceView preview = activity.findViewById(R.id.camera_preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Each callback gets surfaceCreated and then surfaceChanged at 1080 × 1920, the order a
        // real surface reports them.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 1080, 1920);
        }
        return activity;
    }

    int photos() {
        String[] names = new File(StorageDirs.getInstance().getImageDirectory()).list();
        // list() gives null when the directory does not exist yet, which counts as no photos.
        return names == null ? 0 : names.length;
    }

    @Test
    public void shutterButtonAndBandShutterEachSaveAPhoto() throws Exception {
        FakeBand band = Bands.connected(null);
        CameraActivity activity = open();
        int before = photos();

        activity.findViewById(R.id.camera_bottom_center).performClick();
        // 100 ms of idle time lets the capture complete and the file be written before counting.
        idle(100);
        assertEquals(before + 1, photos());

        // the file name is the wall-clock millisecond, which idling the looper does not move: the
        // band's shot comes in a later one, as it would on a phone
        long firstShot = System.currentTimeMillis();
        while (System.currentTimeMillis() == firstShot) {
            Thread.sleep(1);
        }
        // The second photo must come from the band's frame alone, with no button click.
        band.send(FakeBand.frame(76, 1));
        idle(100);
        assertEquals(before + 2, photos());
    }

    @Test
    public void flashModeFromTheDialogReachesTheCamera() {
        CameraActivity activity = open();
        Camera.Parameters parameters = activity.camera.getParameters();
        // The shadow parameters get four supported modes, and setParameters hands them back to the
        // camera before the dialog reads them.
        shadowOf(parameters).setSupportedFlashModes("torch", "off", "auto", "red-eye");
        activity.camera.setParameters(parameters);

        activity.findViewById(R.id.camera_top_left).performClick();
        assertTrue(SportUtils.dialog.isShowing());
        SportUtils.dialog.findViewById(R.id.dialog_camera_bottom_left_ll).performClick();
        assertEquals("auto", activity.camera.getParameters().getFlashMode());
        // Index 2 is also where auto sits in the supported list set above.
        assertEquals(2, activity.selectedDialogItem);
    }

    @Test
    public void cameraDisabledByPolicyFinishesTheScreen() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, CameraActivity.class);
        // The activity's own component is made the active admin so that setCameraDisabled is
        // accepted.
        shadowOf(dpm).setActiveAdmin(admin);
        dpm.setCameraDisabled(admin, true);

        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // isFinishing is already true right after setup, before any surface callback has run.
        assertTrue(activity.isFinishing());
    }
}
