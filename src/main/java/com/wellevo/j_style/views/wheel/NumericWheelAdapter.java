package com.wellevo.j_style.views.wheel;

/**
 * Numeric adapter of WheelView: the items are the numbers minValue..maxValue.
 */
public class NumericWheelAdapter {

    public int minValue;
    public int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /** Item count. */
    public int getItemsCount() {
        return this.maxValue - this.minValue + 1;
    }

    /** Label of item index, null outside the range. */
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return Integer.toString(this.minValue + index);
    }
}
