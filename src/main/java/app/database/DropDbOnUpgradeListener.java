/*
 * On a database version change, discards the whole xUtils database instead of migrating it; both
 * version numbers are ignored.
 */
package app.database;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

public final class DropDbOnUpgradeListener implements DbManager.DbUpgradeListener {
    @Override // org.xutils.DbManager.DbUpgradeListener
    public void onUpgrade(DbManager dbManager, int i, int i2) {
        try {
            dbManager.dropDb();
        } catch (DbException e) {
            // A failed drop is only logged, so onUpgrade still returns normally.
            LogUtil.e(e.getMessage(), e);
        }
    }
}
