/*
 * Autofocus callback bound to one CameraActivity. When the camera reports focus achieved, it
 * clears the one-shot preview callback on the activity's camera field, not on the camera argument.
 * A failed focus changes nothing.
 */
package app.activity.listeners;

import android.hardware.Camera;

import com.wellevo.j_style.activitys.CameraActivity;

import checks.NullChecks;

public final class AutoFocusListener implements Camera.AutoFocusCallback {

	public final CameraActivity activity;

	public AutoFocusListener(CameraActivity activity) {
		this.activity = activity;
	}

	public final void onAutoFocus(boolean focused, Camera camera) {
		int defaultFlag = CameraActivity.DEFAULT_FLAG;
		final CameraActivity activity = this.activity;
		NullChecks.checkParameter("this$0", activity);

		if (focused) {
			Camera activityCamera = activity.camera;
			NullChecks.checkNotNull(activityCamera);
			activityCamera.setOneShotPreviewCallback(null);
		}
	}
}
