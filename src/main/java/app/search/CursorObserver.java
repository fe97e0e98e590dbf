/*
 * Re-runs the query behind the CursorHolder's open cursor whenever its content changes, and
 * records in dataValid whether the requery succeeded.
 */
package app.search;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorObserver extends ContentObserver {

    public final CursorHolder owner;

    public CursorObserver(CursorHolder owner) {
        // The no-argument Handler binds to the constructing thread's Looper, so onChange runs on
        // that thread.
        super(new Handler());
        this.owner = owner;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public void onChange(boolean selfChange) {
        CursorHolder owner = this.owner;

        // re-query the open cursor while observing is on
        if (owner.observing) {
            Cursor cursor = owner.cursor;
            if (cursor != null && !cursor.isClosed())
                owner.dataValid = owner.cursor.requery();
        }
    }
}
