package listeners;

/**
 * Right button of the header bar, and the refresh start/end of the main screen.
 * A screen overrides the one it uses: onRightClick or saveClockInfo.
 */
public interface ChartDataCallback {

    default void onClickRight() {
        onRightClick();
        saveClockInfo();
    }

    default void onRightClick() {}

    default void saveClockInfo() {}

    default void onRefreshStart() {}

    default void onRefreshEnd() {}
}
