/*
 * Logs every position update from the map's my-location layer and stores it as the activity's
 * centerLatLng, replacing the previous value.
 */
package app.outdoor.ui;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.wellevo.j_style.activitys.outdoor.OutdoorActivity;

import app.log.LogHelper;
import checks.NullChecks;

public final class OutdoorLocationListener implements AMap.OnMyLocationChangeListener {
    public final OutdoorActivity activity;

    public OutdoorLocationListener(OutdoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMyLocationChange(Location it) {
        final int i = OutdoorActivity.DEFAULT_FLAG;
        OutdoorActivity outdoorActivity = this.activity;
        NullChecks.checkParameterNotNull("this$0", outdoorActivity);
        // The log prints longitude before latitude, while the LatLng built below takes latitude
        // first.
        String message = "经纬度：" + it.getLongitude() + ", " + it.getLatitude();
        Object[] args = {};
        LogHelper.logInfo(outdoorActivity.TAG, message, args);
        outdoorActivity.centerLatLng = new LatLng(it.getLatitude(), it.getLongitude());
    }

}
