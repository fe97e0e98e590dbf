/*
 * Handles any xUtils schema version change by deleting the entire database, whatever the old and
 * new versions are.
 */
package app.database;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

public final class DropDbUpgradeListener implements DbManager.DbUpgradeListener {
    @Override // org.xutils.DbManager.DbUpgradeListener
    public void onUpgrade(DbManager dbManager, int i, int i2) {
        try {
            dbManager.dropDb();
        } catch (DbException e) {
            // A DbException is logged and not rethrown.
            LogUtil.e(e.getMessage(), e);
        }
    }
}
