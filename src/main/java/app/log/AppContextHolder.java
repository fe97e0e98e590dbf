/*
 * Lazily created, process-wide holder for a Context. getInstance uses double-checked locking on
 * the volatile field, so only one instance is built even when the first calls run at the same
 * time.
 */
package app.log;

import android.content.Context;

public final class AppContextHolder {
    public static volatile AppContextHolder instance;
    public Context context;

    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
