/*
 * Turns on SQLite write-ahead logging each time xUtils opens the database configured in DbHolder.
 */
package app.storage;

import org.xutils.DbManager;

public final class WalDbOpenListener implements DbManager.DbOpenListener {

    @Override
    public void onDbOpened(DbManager db) {
        db.getDatabase().enableWriteAheadLogging(); // 开启WAL
    }
}
