package events;

import android.os.Message;

/**
 * The one event the app posts on the EventBus: a Message whose what says what happened.
 * msg and message are the same object (callers read either name).
 */
public class MessageEvent {

    public final Message msg;

    public final Message message;

    public MessageEvent(int what) {
        this(obtain(what));
    }

    public MessageEvent(Message msg) {
        this.msg = msg;
        this.message = msg;
    }

    private static Message obtain(int what) {
        Message m = new Message();
        m.what = what;
        return m;
    }
}
