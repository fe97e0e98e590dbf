package location;

import app.devicesetup.PermissionRequester;
import functions.Initializer;

/**
 * One small app class under the name its callers use (j0.LocationListener is the same type).
 * Built with no argument it is the initializer of PermissionRequester's lazy singleton; built with
 * an outdoor screen it is the token BleModel.requestLocation / initSensor hold and hand back
 * through ResultCallback.
 */
public final class LocationListener implements Initializer {
    public final Object owner;

    public LocationListener() {
        this.owner = null;
    }

    public LocationListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return new PermissionRequester();
    }
}
