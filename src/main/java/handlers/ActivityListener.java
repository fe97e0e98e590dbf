package handlers;

import android.hardware.Camera;
import android.util.Log;

import com.wellevo.j_style.activitys.CameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import files.StorageDirs;

/**
 * The camera screen's picture callback: writes the JPEG the camera took into the app's camera photo
 * directory (where the avatar capture saves too) and restarts the preview, which stops after a shot.
 */
public final class ActivityListener implements Camera.PictureCallback {
    public final CameraActivity activity;

    public ActivityListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File dir = new File(StorageDirs.getInstance().getImageDirectory());
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            Log.i("CameraActivity", "photo saved: " + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (activity.camera != null) {
            activity.camera.startPreview();
        }
    }
}
