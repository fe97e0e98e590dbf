/*
 * Groups an icon view, a title text view and an arrow image view as plain fields.
 */
package clock;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageViewHolder {
    public ImageView icon;
    public TextView title;
    public ImageView arrow;
}
