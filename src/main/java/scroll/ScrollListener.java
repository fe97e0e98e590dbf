/*
 * Declares the callbacks used by ScrollHelper and ScrollCallback: start, each pixel delta, end of
 * a drag or fling, and end of settling.
 */
package scroll;

public interface ScrollListener {
    void onDragEnded();

    void onFinished();

    void onScrolled(int i);

    void onStarted();
}
