/*
 * Turns on SQLite write-ahead logging for each xUtils database as soon as it opens.
 */
package app.database;

import org.xutils.DbManager;

public final class WalDbOpenListener implements DbManager.DbOpenListener {
    @Override // org.xutils.DbManager.DbOpenListener
    public void onDbOpened(DbManager dbManager) {
        dbManager.getDatabase().enableWriteAheadLogging();
    }
}
