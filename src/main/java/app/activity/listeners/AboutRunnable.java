/*
 * Runnable that, when run, dismisses the dialog through DialogHelper.dismissDialog and does
 * nothing else.
 */
package app.activity.listeners;

import com.wellevo.j_style.activitys.AboutActivity;

import dialog.DialogHelper;

public final class AboutRunnable implements Runnable {

	public final void run() {
		int zero = AboutActivity.ZERO;
		DialogHelper.dismissDialog();
	}
}
