package app.widget;

/** The number picker reports the chosen value as text. */
public interface ValueInputListener {
    void onInput(String text);
}
