/*
 * Plain holder for the views of the device screen, filled by its caller through the constructor.
 * It looks nothing up and checks nothing, so each field holds whatever was passed, null included.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder of layout activity_device (DeviceActivity).
 */
public final class ColorHelper {

    public final RelativeLayout root;
    public final Button scanButton;
    public final ListView deviceListview;
    public final LinearLayout deviceLlBind;
    public final LinearLayout deviceLlNon;
    public final TextView deviceNameText;
    /** device_search: the scan indicator. */
    public final TextView scanStatusText;
    /** device_type: the band's type icon. */
    public final TextView deviceTypeText;

    /**
     * Arguments are assigned by position. Two swapped views of the same type, such as the three
     * TextViews, are not caught by the compiler.
     */
    public ColorHelper(RelativeLayout root, Button scanButton, ListView deviceListview, LinearLayout deviceLlBind,
                       LinearLayout deviceLlNon, TextView deviceNameText, TextView scanStatusText, TextView deviceTypeText) {
        this.root = root;
        this.scanButton = scanButton;
        this.deviceListview = deviceListview;
        this.deviceLlBind = deviceLlBind;
        this.deviceLlNon = deviceLlNon;
        this.deviceNameText = deviceNameText;
        this.scanStatusText = scanStatusText;
        this.deviceTypeText = deviceTypeText;
    }
}
