package x1;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.activity.listeners.CallbackHandler;
import app.bluetooth.TaskRunnable;

/**
 * The 3-2-1 count-down shown before an outdoor workout starts; at the end it opens the sport
 * page through onCountDownCallback. Each second a TaskRunnable of kind 21 ticks the timer.
 */
public class CountDownButtonTimer {

    public static final int SECONDS = 3;

    public final TextView textView;

    public CallbackHandler onCountDownCallback;

    public final Ticker timer = new Ticker();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public int remaining;

    public CountDownButtonTimer(TextView textView) {
        this.textView = textView;
    }

    public void start() {
        handler.removeCallbacksAndMessages(null);
        remaining = SECONDS;
        textView.setText(String.valueOf(remaining));
        handler.postDelayed(new TaskRunnable(21, this), 1000);
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public class Ticker {
        /** One second passed. */
        public void tick() {
            remaining--;
            if (remaining > 0) {
                textView.setText(String.valueOf(remaining));
                handler.postDelayed(new TaskRunnable(21, CountDownButtonTimer.this), 1000);
            } else if (onCountDownCallback != null) {
                onCountDownCallback.openSportPage();
            }
        }
    }
}
