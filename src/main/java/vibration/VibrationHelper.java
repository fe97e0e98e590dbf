package vibration;

import android.content.Context;
import android.os.Vibrator;

/** Holds the vibrator the find-phone alarm uses. */
public class VibrationHelper {

    public final Vibrator vibrator;

    public VibrationHelper(Context context) {
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
