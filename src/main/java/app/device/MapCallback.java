/*
 * Handler callback that calls BleModel.initMap again with the map and listener it was built with
 * once a message whose what is 1 arrives; it ignores any other message and returns false for every
 * message.
 */
package app.device;

import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.AMap;

import app.outdoor.ui.SportTasksListener;

public final class MapCallback implements Handler.Callback {

    public final BleModel bm;
    public final AMap map;
    public final SportTasksListener listener;

    public MapCallback(BleModel bleModel, AMap map, SportTasksListener listener) {
        this.bm = bleModel;
        this.map = map;
        this.listener = listener;
    }

    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            bm.initMap(map, listener);
        }
        return false;
    }
}
