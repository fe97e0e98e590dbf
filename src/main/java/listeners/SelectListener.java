package listeners;

/** The unit picker reports the chosen text. */
public interface SelectListener {
    void onSelect(String text);
}
