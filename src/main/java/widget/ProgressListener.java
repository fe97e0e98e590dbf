package widget;

/** Listener type of MyCircleProgress's progress changes. */
public interface ProgressListener {
}
