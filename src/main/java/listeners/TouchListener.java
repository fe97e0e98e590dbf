package listeners;

/** Listener type of CirclerView's touch events (the view handles the touch itself). */
public interface TouchListener {
}
