package androidx.appcompat.widget;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class h4 {

    /**
     * Main screen sport block (main_sub_sport0_layout): a = distance, b = distance unit,
     * c = calorie, d = step percentage, e = steps, f = root, g = progress row, h = sport row.
     */
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;

    public h4(android.widget.TextView calorie, android.widget.TextView distance, android.widget.TextView distanceUnit, android.widget.TextView percentStep, android.widget.TextView step, androidx.constraintlayout.widget.ConstraintLayout root, android.widget.LinearLayout progressLayout, android.widget.LinearLayout sportLl) {
        this.a = distance;
        this.b = distanceUnit;
        this.c = calorie;
        this.d = percentStep;
        this.e = step;
        this.f = root;
        this.g = progressLayout;
        this.h = sportLl;
    }
}
