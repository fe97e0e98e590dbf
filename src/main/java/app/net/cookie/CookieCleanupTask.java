/*
 * Runnable for a DbCookieStore: both modes call the store's b method, and the non-zero mode then
 * also prunes the stored SyncStep rows. Pruning is rate-limited by the time kept in the store's c
 * field and runs on the store's a database.
 */
package app.net.cookie;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.db.Selector;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.http.cookie.DbCookieStore;

public final class CookieCleanupTask implements Runnable {
    public final int mode;
    public final DbCookieStore store;

    public CookieCleanupTask(DbCookieStore dbCookieStore, int i) {
        this.mode = i;
        this.store = dbCookieStore;
    }

    @Override
    public final void run() {
        DbCookieStore dbCookieStore = this.store;
        switch (this.mode) {
            case 0:
                DbCookieStore dbCookieStore1 = DbCookieStore.INSTANCE;
                dbCookieStore.b();
                return;
            default:
                DbCookieStore dbCookieStore2 = DbCookieStore.INSTANCE;
                dbCookieStore.b();
                long currentTimeMillis = System.currentTimeMillis();
                // Runs at most once per second: drop expired cookies, then trim the oldest when over the row limit
                if (currentTimeMillis - dbCookieStore.c >= 1000) {
                    // The timestamp is set before the work, so even a run that fails holds off the
                    // next one for a second.
                    dbCookieStore.c = currentTimeMillis;
                    try {
                        // Rows with expiry -1 are skipped; only rows whose expiry has passed are
                        // deleted.
                        dbCookieStore.a.delete(SyncStep.class, WhereBuilder.b("expiry", "<", Long.valueOf(System.currentTimeMillis())).and("expiry", "!=", Long.valueOf(-1)));
                    } catch (Throwable th) {
                        LogUtil.e(th.getMessage(), th);
                    }
                    // This separate try lets the size trim run even if the expiry delete failed.
                    try {
                        int count = (int) dbCookieStore.a.selector(SyncStep.class).count();
                        // Trimming starts only above 5010 rows but cuts back to 5000: with 5200
                        // rows, the 200 with the earliest expiry are deleted. Rows with expiry -1
                        // are never candidates, so the table can stay above the limit.
                        if (count > 5010) {
                            Selector orderBy = dbCookieStore.a.selector(SyncStep.class).where("expiry", "!=", Long.valueOf(-1)).orderBy("expiry");
                            count -= 5000;
                            List findAll = orderBy.limit(count).findAll();
                            if (findAll != null) {
                                dbCookieStore.a.delete(findAll);
                            }
                        }
                    } catch (Throwable th2) {
                        LogUtil.e(th2.getMessage(), th2);
                    }
                }
                return;
        }
    }
}
