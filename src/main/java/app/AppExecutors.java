/*
 * Provides a lazily created shared holder of a fixed pool of four threads, made by
 * DefaultThreadFactory(3). A type-1 instance owns a plain lock object and the pool. Any other type
 * builds a nested type-1 instance, uses it as its lock and shares its executor; getInstance
 * creates this form.
 */
package app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ui.ViewFinder;
import threads.DefaultThreadFactory;

public final class AppExecutors extends ViewFinder {

    // 类型 1 持有锁对象，其他类型持有一个类型 1 的实例
    public final Object lock;
    // 类型 1 创建的线程池，其他类型取其锁对象的线程池
    public final ExecutorService executor;
    public static volatile AppExecutors instance;

    public AppExecutors(int type) {
        super();
        switch (type) {
            case 1:
                lock = new Object();
                executor = Executors.newFixedThreadPool(4, new DefaultThreadFactory(3));
                return;
            default:
                lock = new AppExecutors(1);
                executor = ((AppExecutors) lock).executor;
        }
    }

    public static AppExecutors getInstance() {
        if (instance != null) {
            return instance;
        }

        // The second check under the class lock keeps two racing first callers from each creating
        // an instance and a thread pool, and volatile makes the finished instance visible to them.
        synchronized (AppExecutors.class) {
            if (instance == null) {
                instance = new AppExecutors(0);
            }
        }
        return instance;
    }
}
