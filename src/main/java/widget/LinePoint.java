package widget;

import com.wellevo.j_style.views.MoreLineView;

import accessibility.SportUtils;

/**
 * One point of a MoreLineView line. It starts at the top of the chart and the view's animation
 * (TaskRunnable 22) moves it step pixels per tick to (targetX, targetY).
 */
public final class LinePoint {
    public int x;
    public int y;
    public int targetX;
    public int targetY;
    public int step;
    public Integer value;
    public final int lineIndex;

    public LinePoint(MoreLineView view, int x, int targetX, int targetY, Integer value, int lineIndex) {
        this.x = x;
        this.y = 0;
        this.targetX = targetX;
        this.targetY = targetY;
        this.value = value;
        this.lineIndex = lineIndex;
        this.step = SportUtils.dpToPx(view.getContext(), 10.0F);
    }
}
