package androidx.recyclerview.widget;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class w0_2 {

    /** Numeric wheel adapter of WheelView: the items are the numbers minValue..maxValue. */
    public int minValue;
    public int maxValue;

    public w0_2(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /** Item count. */
    public int b() {
        return this.maxValue - this.minValue + 1;
    }

    /** Label of item index, null outside the range. */
    public String a(int index) {
        if (index < 0 || index >= b()) {
            return null;
        }
        return Integer.toString(this.minValue + index);
    }
}
