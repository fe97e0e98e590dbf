package app.drawer;

/**
 * Listener of DragLayout (dragListener): DragCallback reads the drag fraction off it (n5 holds
 * the MainActivity) and tells it when the drawer opens or closes.
 */
public interface LogUtils {
}
