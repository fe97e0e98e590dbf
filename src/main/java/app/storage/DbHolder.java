/*
 * Lazily opens the single xUtils database with double-checked locking, building its configuration
 * once on first use. If opening throws, getDb returns null and the next call tries again.
 */
package app.storage;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 数据库管理类
 */
public abstract class DbHolder {

    /**
     * Volatile so a thread that sees it non-null outside the lock also sees a fully built manager.
     */
    public static volatile DbManager db;

    public static DbManager.DaoConfig daoConfig;

    public static DbManager getDb()  {

        if (db == null) {
            synchronized (ProfileInstallerCallback.class) {
                if (db == null) {
                    DbManager.DaoConfig config = getDaoConfig();
                    try {
                        db = x.getDb(config);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        return db;
    }

    public static DbManager.DaoConfig getDaoConfig() {

        if (daoConfig == null) {
            // Version 2 with MuzoDbUpgradeListener means a version-1 database is migrated on open,
            // and WalDbOpenListener turns on write-ahead logging each time it opens.
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("db_muzo") // 数据库名称
                    .setDbVersion(2) // 数据库版本号
                    .setAllowTransaction(true) // 开启事务
                    .setDbOpenListener(new WalDbOpenListener())
                    .setDbUpgradeListener(new MuzoDbUpgradeListener());
        }

        return daoConfig;
    }
}
