package app.device2;

import app.bluetooth.TaskRunnable;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevo.j_style.views.SleepRectView;


/**
 * The constructor picks one of two unrelated layouts for these Object fields, and each use casts
 * them. queueMessage casts queue, handler and taskRunnable, so it needs the int constructor; the
 * view constructor holds the sleep-chart block of the main screen.
 */
public final class DrawableTints {
    public static volatile DrawableTints instance = null;
    public final Object extraIds;
    public final Object handler;
    public final Object queue;
    public final Object taskRunnable;
    public final Object tag;
    public Object tintIds;

    // Sets up the message queue.
    public DrawableTints(final int variant) {
        super();
        switch (variant) {
            default:
                this.tag = DrawableTints.class.getSimpleName();
                this.tintIds = null;
                this.taskRunnable = new TaskRunnable(20, this);
                this.extraIds = new byte[] {112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, -128};
                this.handler = new Handler();
                this.queue = new MessagePacketQueue();
                return;
        }
    }
    
    /**
     * This form stores views under field names that do not match them. queueMessage cannot use an
     * instance built this way.
     */
    public DrawableTints(final ConstraintLayout extraIds, final TextView tag, final TextView taskRunnable, final TextView handler, final TextView queue, final SleepRectView tintIds) {
        super();
        this.tag = extraIds;
        this.handler = tag;
        this.queue = taskRunnable;
        this.tintIds = handler;
        this.extraIds = queue;
        this.taskRunnable = tintIds;
    }
    
    /**
     * Lazily builds the queue variant, which never holds the tint tables.
     */
    public static DrawableTints getInstance() {
        if (DrawableTints.instance == null) {
            synchronized (DrawableTints.class) {
                if (DrawableTints.instance == null) {
                    DrawableTints.instance = new DrawableTints(0);
                }
            }
        }
        return DrawableTints.instance;
    }
    
    /**
     * Length of the longest start of s whose bytes in the default charset fit in maxBytes, counted
     * one code point at a time so that a surrogate pair is never split.
     */
    private static int fittingLength(String s, int maxBytes) {
        int length = 0;
        int bytes = 0;
        while (length < s.length()) {
            final int n = Character.charCount(s.codePointAt(length));
            bytes += s.substring(length, length + n).getBytes().length;
            if (bytes > maxBytes) {
                break;
            }
            length += n;
        }
        return length;
    }

    public void queueMessage(final int type, final String title, String text) {
        // Null or empty text drops the message, even when a title is given.
        if (TextUtils.isEmpty((CharSequence)text)) {
            return;
        }
        // The title is cut to 48 bytes; the text gets what is left of 258 bytes.
        int titleBytes;
        String prefix;
        if (!TextUtils.isEmpty((CharSequence)title)) {
            // With 3-byte chars, 16 fit (48 bytes), and titleBytes keeps only what fit.
            prefix = title.substring(0, fittingLength(title, 48));
            titleBytes = prefix.getBytes().length;
        }
        else {
            prefix = "";
            titleBytes = 0;
        }
        // Example: a 10-char ASCII title uses 10 bytes, which leaves 248 for the text.
        text = text.substring(0, fittingLength(text, 258 - titleBytes));
        // The colon falls outside the byte budget computed above.
        if (!TextUtils.isEmpty((CharSequence)prefix)) {
            text = prefix + ":" + text;
        }
        final MessagePacketQueue obj = (MessagePacketQueue)this.queue;
        // Type goes to types and text to texts in the same step, which keeps their positions
        // paired. Only a message entering an empty texts schedules taskRunnable, 50 ms later;
        // while texts holds messages, new ones are only appended.
        if (obj.texts.isEmpty()) {
            obj.types.addLast(type);
            obj.texts.addLast(text);
            this.tintIds = obj.headBytes();
            ((Handler)this.handler).postDelayed((TaskRunnable)this.taskRunnable, 50L);
        }
        else {
            obj.types.addLast(type);
            obj.texts.addLast(text);
        }
    }
}
