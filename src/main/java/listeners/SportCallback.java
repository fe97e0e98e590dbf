package listeners;

/**
 * Result of the hold-to-finish ring: the view reports onFinish, the workers onComplete, the
 * outdoor screen listens to onTasksCompleted; each passes on to the next.
 */
public interface SportCallback {

    default void onFinish(boolean done) {
        onComplete(done);
    }

    default void onComplete(boolean done) {
        onTasksCompleted(done);
    }

    default void onTasksCompleted(boolean done) {}
}
