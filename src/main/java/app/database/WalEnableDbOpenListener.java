/*
 * Enables write-ahead logging on the underlying SQLite database once xUtils reports it opened, so
 * reads can run alongside a writer.
 */
package app.database;

import org.xutils.DbManager;

public final class WalEnableDbOpenListener implements DbManager.DbOpenListener {
    @Override // org.xutils.DbManager.DbOpenListener
    public void onDbOpened(DbManager dbManager) {
        dbManager.getDatabase().enableWriteAheadLogging();
    }
}
