/*
 * Handler callback that repeats one BleModel setup call with the stored listener once a message
 * whose what is 1 arrives: mode 0 calls requestLocation and any other mode calls initSensor. The
 * payload is cast to LocationListener only at that point, and the callback returns false for every
 * message.
 */
package app.device;

import android.os.Handler;
import android.os.Message;

import location.LocationListener;

public final class ResultCallback implements Handler.Callback {

    public final BleModel bleModel;
    public final Object payload;
    public final int mode;

    public ResultCallback(BleModel bleModel, Object obj, int i) {
        this.mode = i;
        this.bleModel = bleModel;
        this.payload = obj;
    }

    public boolean handleMessage(Message message) {
        switch (mode) {
            case 0:
                if (message.what == 1) {
                    bleModel.requestLocation((LocationListener) payload);
                }
                return false;
            default:
                if (message.what == 1) {
                    bleModel.initSensor((LocationListener) payload);
                }
                return false;
        }
    }
}
