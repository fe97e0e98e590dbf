/*
 * Handles list-item clicks for two screens, chosen by the mode given at construction. Mode 0
 * treats the activity as a BackgroundGridActivity and opens BackgroundInfoActivity for the clicked
 * entry. Any other mode treats it as a DeviceActivity and starts a Bluetooth connection. In that
 * path the pending reset task is cancelled and scanning stops. The chosen device's address and
 * name are then saved on the activity, a connecting dialog is shown, and the same reset task is
 * rescheduled for 60 seconds later.
 */
package app.activity.listeners;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.col._3l.t3;
import com.wellevo.j_style.R;
import com.wellevo.j_style.activitys.BackgroundGridActivity;
import com.wellevo.j_style.activitys.BackgroundInfoActivity;
import com.wellevo.j_style.activitys.BaseActivity;
import com.wellevo.j_style.activitys.DeviceActivity;
import com.wellevo.j_style.entitys.BackgroundInfo;

import app.device.BleModel;
import app.device.protocol.NotificationHelper;
import app.log.LogHelper;
import bluetooth.BluetoothScanner;
import checks.NullChecks;
import dialog.DialogHelper;

public final class DeviceItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 0 selects the background path and every other value selects the device path. In the device
	 * path the cast fails if the activity is not a DeviceActivity.
	 */
	public final int mode;
	public final BaseActivity activity;

	public DeviceItemClickListener(BaseActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BaseActivity baseActivity = this.activity;
		switch (this.mode) {
			case 0:
				int defaultIndex = BackgroundGridActivity.DEFAULT_INDEX;
				final BackgroundGridActivity self0 = (BackgroundGridActivity) baseActivity;
				NullChecks.checkParameter("this$0", self0);

				final t3 adapter = self0.adapter;
				NullChecks.checkNotNull(adapter);
				// position indexes straight into adapter.b, so it must be in range and the entry
				// there must be a BackgroundInfo.
				BackgroundInfo backgroundInfo = (BackgroundInfo) adapter.b.get(position);

				Intent intent = new Intent(self0, BackgroundInfoActivity.class);
				intent.putExtra("background", backgroundInfo);
				self0.startActivity(intent);
				break;

			default:
				int initialState = DeviceActivity.FLAG_DEFAULT;
				final DeviceActivity deviceActivity = (DeviceActivity) baseActivity;
				NullChecks.checkParameter("this$0", deviceActivity);
				Handler handler = deviceActivity.handler;
				NullChecks.checkNotNull(handler);
				final DeviceResetTask deviceResetTask = deviceActivity.scanResetTask;
				// Removing the task first means only one delayed run is pending once it is posted
				// again below.
				handler.removeCallbacks(deviceResetTask);

				BluetoothScanner scanManager = (BluetoothScanner) BleModel.getInstance().bleScanHolder.a;
				if (scanManager != null) {
					scanManager.stopScan();
				} else {
					LogHelper.logError("BleScanModel", "mBleScanManager is null !!!");
				}
				BluetoothDevice device = (BluetoothDevice) deviceActivity.deviceList.get(position);
				deviceActivity.deviceAddress = device.getAddress();
				deviceActivity.deviceName = device.getName();

				NotificationHelper.getInstance().showWhen = true;
				BleModel.getInstance().connectDevice(deviceActivity, deviceActivity.deviceAddress);
				DialogHelper.showDialog(deviceActivity, 1, deviceActivity.getResources().getString(R.string.device_dialog_connecting), false, R.drawable.check_update_img1, true);
				Handler timeoutHandler = deviceActivity.handler;
				NullChecks.checkNotNull(timeoutHandler);
				timeoutHandler.postDelayed(deviceResetTask, 60000L);
				break;
		}
	}
}
