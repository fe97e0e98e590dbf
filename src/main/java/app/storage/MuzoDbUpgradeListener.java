/*
 * Migrates the db_muzo database from version 1 to 2 in one transaction: it adds the new
 * DetailDataInfo columns, then reads every row and saves it back. Any other version pair only gets
 * the log line.
 */
package app.storage;

import com.wellevo.j_style.entitys.DetailDataInfo;

import java.util.List;

import app.log.LogHelper;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

public final class MuzoDbUpgradeListener implements DbManager.DbUpgradeListener {

    @Override
    public void onUpgrade(DbManager db, int oldVersion, int newVersion) throws DbException {

        LogHelper.logInfo("db_muzo", "oldVersion = " + oldVersion + "， newVersion = " + newVersion);

        // Only the exact 1→2 step is handled; for example, an upgrade from 1 to 3 changes nothing.
        if (oldVersion == 1 && newVersion == 2) {

            db.getDatabase().beginTransaction();
            try {

                // 新增加的表列
                db.addColumn(DetailDataInfo.class, "sleep_type");
                db.addColumn(DetailDataInfo.class, "detailData1");
                db.addColumn(DetailDataInfo.class, "detailData2");
                db.addColumn(DetailDataInfo.class, "detailData3");
                db.addColumn(DetailDataInfo.class, "detailData4");
                db.addColumn(DetailDataInfo.class, "detailData5");

                // 重新加载旧数据
                List<DetailDataInfo> entity = db.findAll(DetailDataInfo.class);
                if (entity != null) {
                    db.saveOrUpdate(entity);
                } else {
                    LogHelper.logInfo("db_muzo", "entity is null");
                }
                // Marking success before the finally block lets endTransaction commit; without it
                // endTransaction rolls back every column and row change.
                db.getDatabase().setTransactionSuccessful();

            } catch (DbException e) {
                // The error is printed, the step is rolled back, and the exception reaches the
                // caller so the version is not advanced: DbHolder.getDb then returns null and the
                // next call tries again.
                e.printStackTrace();
                throw e;
            } finally {
                db.getDatabase().endTransaction();
            }

        }
    }
}
