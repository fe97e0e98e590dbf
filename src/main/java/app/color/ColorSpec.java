/*
 * Holds a DateSwitchBinding state together with a sequence number, an integer flag set and a
 * string tag, all in final fields set once by the constructor.
 */
package app.color;

import binding.DateSwitchBinding;

public final class ColorSpec implements ColorSpecBase {
    public final DateSwitchBinding state;
    public final int sequence;
    public final int flags;
    public final String tag;

    public ColorSpec(DateSwitchBinding state, int sequence, int flags, String tag) {
        this.state = state;
        this.sequence = sequence;
        this.flags = flags;
        this.tag = tag;
    }
}
