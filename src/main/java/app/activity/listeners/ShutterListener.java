/*
 * Shutter callback with no effect beyond reading a CameraActivity constant.
 */
package app.activity.listeners;

import android.hardware.Camera;

import com.wellevo.j_style.activitys.CameraActivity;

public final class ShutterListener implements Camera.ShutterCallback {

	public final void onShutter() {
		int defaultFlag = CameraActivity.DEFAULT_FLAG;
	}
}
