/*
 * A TimerTask that posts one empty message to a Handler each time the timer fires, so the work
 * runs on the Handler's looper thread instead of the timer thread.
 */
package app.refresh;

import android.os.Handler;

import java.util.TimerTask;

public final class MessageSendTask extends TimerTask {
    public final Handler handler;
    public final int type;

    public MessageSendTask(Handler handler, int i) {
        this.type = i;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Every type value, known or not, sends the same empty Message; sendToTarget and
        // sendMessage deliver it the same way.
        switch (this.type) {
            case 0:
                this.handler.obtainMessage().sendToTarget();
                return;
            case 1:
                Handler handler = this.handler;
                handler.sendMessage(handler.obtainMessage());
                return;
            default:
                Handler handler2 = this.handler;
                handler2.sendMessage(handler2.obtainMessage());
                return;
        }
    }
}
