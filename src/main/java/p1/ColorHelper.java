package p1;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of activity_about: a = root, b..f = the catalog, check-update, privacy-policy, share and
 * user-agreement rows, g = app version, h = band firmware version.
 */
public final class ColorHelper {
    public final RelativeLayout a;
    public final RelativeLayout b;
    public final RelativeLayout c;
    public final RelativeLayout d;
    public final RelativeLayout e;
    public final RelativeLayout f;
    public final TextView g;
    public final TextView h;

    public ColorHelper(RelativeLayout root, TextView appVersion, RelativeLayout catalog, RelativeLayout checkUpdate, RelativeLayout privacyPolicy, RelativeLayout share, RelativeLayout userAgreement, TextView softVersion) {
        this.a = root;
        this.b = catalog;
        this.c = checkUpdate;
        this.d = privacyPolicy;
        this.e = share;
        this.f = userAgreement;
        this.g = appVersion;
        this.h = softVersion;
    }
}
