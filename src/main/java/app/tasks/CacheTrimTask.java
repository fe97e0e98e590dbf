/*
 * Performs background maintenance on an LruDiskCache's directory and its entry database, choosing
 * one of two jobs by kind. Kind 0 runs at most once per second and makes three passes in order: it
 * deletes expired rows and their files, caps the row count, then evicts rows in batches until the
 * directory size fits diskCacheSize. Any other kind scans the cache directory and deletes each
 * file that no row references by absolute path. Both jobs do nothing while the cache's available
 * flag is false.
 */
package app.tasks;

import android.text.TextUtils;

import java.io.File;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.cache.DiskCacheEntity;
import org.xutils.cache.LruDiskCache;
import org.xutils.common.util.FileUtil;
import org.xutils.common.util.IOUtil;
import org.xutils.common.util.LogUtil;
import org.xutils.db.Selector;
import org.xutils.db.sqlite.WhereBuilder;

public final class CacheTrimTask implements Runnable {
   // 0 trims the cache, anything else removes files without a database entry
   public final int kind;
   /**
    * Cache whose available flag, lastTrimTime, cacheDb, cacheDir and diskCacheSize drive both
    * jobs; lastTrimTime is also written here.
    */
   public final LruDiskCache cache;

   public CacheTrimTask(LruDiskCache cache, int kind) {
      this.kind = kind;
      this.cache = cache;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         if (this.cache.available) {
            long now = System.currentTimeMillis();
            LruDiskCache trimmed = this.cache;
            // A run that starts within 1000 ms of the previous trim does nothing. lastTrimTime is
            // set before any work begins, so a run whose passes all fail still counts as a trim.
            if (now - trimmed.lastTrimTime >= 1000L) {
               trimmed.lastTrimTime = now;
               DbManager db = trimmed.cacheDb;
               if (trimmed.available) {
                  // drop expired entries and their files
                  try {
                     WhereBuilder expired = WhereBuilder.b("expires", "<", System.currentTimeMillis());
                     // Rows are selected before they are deleted so that their file paths are
                     // still known afterwards. A row with an empty path has only its database row
                     // removed.
                     List<DiskCacheEntity> expiredList = db.selector(DiskCacheEntity.class).where(expired).findAll();
                     db.delete(DiskCacheEntity.class, expired);
                     if (expiredList != null && expiredList.size() > 0) {
                        for (DiskCacheEntity entity : expiredList) {
                           String path = entity.getPath();
                           if (!TextUtils.isEmpty(path)) {
                              LruDiskCache.deleteFileWithLock(path);
                           }
                        }
                     }
                  } catch (Throwable e) {
                     LogUtil.e(e.getMessage(), e);
                  }
               }

               // keep the number of entries at 5000 once it passes 5010
               try {
                  // Example: 5012 rows exceeds 5010, so 12 rows are removed and 5000 remain. 5008
                  // rows triggers nothing, which leaves a 10-row slack before the next cut.
                  int count = (int)trimmed.cacheDb.selector(DiskCacheEntity.class).count();
                  if (count > 5010) {
                     // Sorting by lastAccess and then hits puts the rows with the oldest access
                     // first, with fewer hits breaking ties, so those rows are removed first.
                     Selector<DiskCacheEntity> selector = trimmed.cacheDb.selector(DiskCacheEntity.class).orderBy("lastAccess").orderBy("hits");
                     count -= 5000;
                     List<DiskCacheEntity> oldest = selector.limit(count).offset(0).findAll();
                     if (oldest != null && oldest.size() > 0) {
                        for (DiskCacheEntity entity : oldest) {
                           // Each entity has its own try, so one failed delete is logged and the
                           // rest still go. The companion .tmp file is removed along with the main
                           // file.
                           try {
                              trimmed.cacheDb.delete(entity);
                              String path = entity.getPath();
                              if (!TextUtils.isEmpty(path)) {
                                 LruDiskCache.deleteFileWithLock(path);
                                 LruDiskCache.deleteFileWithLock(path + ".tmp");
                              }
                           } catch (Throwable e) {
                              LogUtil.e(e.getMessage(), e);
                           }
                        }
                     }
                  }
               } catch (Throwable e) {
                  LogUtil.e(e.getMessage(), e);
               }

               // evict the least used entries until the directory fits the size limit
               try {
                  // The directory size is measured again after each batch of up to 10 evictions.
                  // The loop breaks when no rows remain, because files without rows could
                  // otherwise keep the size above the limit forever.
                  while (FileUtil.getFileOrDirSize(trimmed.cacheDir) > trimmed.diskCacheSize) {
                     List<DiskCacheEntity> batch = trimmed.cacheDb.selector(DiskCacheEntity.class).orderBy("lastAccess").orderBy("hits").limit(10).offset(0).findAll();
                     if (batch != null && batch.size() > 0) {
                        for (DiskCacheEntity entity : batch) {
                           try {
                              trimmed.cacheDb.delete(entity);
                              String path = entity.getPath();
                              if (!TextUtils.isEmpty(path)) {
                                 LruDiskCache.deleteFileWithLock(path);
                                 LruDiskCache.deleteFileWithLock(path + ".tmp");
                              }
                           } catch (Throwable e) {
                              LogUtil.e(e.getMessage(), e);
                           }
                        }
                     } else {
                        break;
                     }
                  }
               } catch (Throwable e) {
                  LogUtil.e(e.getMessage(), e);
               }
            }
         }
         break;
      default:
         if (this.cache.available) {
            try {
               File[] files = this.cache.cacheDir.listFiles();
               if (files != null) {
                  for (File file : files) {
                     try {
                        // A file counts as referenced only when some row's path equals its
                        // absolute path exactly. A count below 1 deletes it, directories included.
                        // A failed lookup is logged, that file is kept, and the scan moves on to
                        // the next file.
                        long entries = this.cache.cacheDb.selector(DiskCacheEntity.class).where("path", "=", file.getAbsolutePath()).count();
                        if (entries < 1L) {
                           IOUtil.deleteFileOrDir(file);
                        }
                     } catch (Throwable e) {
                        LogUtil.e(e.getMessage(), e);
                     }
                  }
               }
            } catch (Throwable e) {
               LogUtil.e(e.getMessage(), e);
            }
         }
      }

   }
}
