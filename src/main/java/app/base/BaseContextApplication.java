/*
 * Makes an Application whose Context calls go to the Context passed to its constructor.
 */
package app.base;

import android.app.Application;
import android.content.Context;

public final class BaseContextApplication extends Application {

    public BaseContextApplication(Context base) {
        attachBaseContext(base);
    }
}
