/*
 * Groups a primary, a detail and a secondary text view plus an icon as plain fields.
 */
package clock;

import android.widget.ImageView;
import android.widget.TextView;

public final class TextViewHolder {
    public TextView primaryText;
    public TextView detailText;
    public TextView secondaryText;
    public ImageView icon;
}
