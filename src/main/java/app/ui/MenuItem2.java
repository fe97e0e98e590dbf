package app.ui;

/**
 * One entry of an AnchorPopupWindow menu.
 */
public final class MenuItem2 {
    public String title;

    public MenuItem2() {
    }
}
