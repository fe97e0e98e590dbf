package app.bluetooth;

import android.os.Message;

import org.greenrobot.eventbus.EventBus;

import events.MessageEvent;

/**
 * Small helpers the code shares: posting a Message to the open screens and a few string and
 * number helpers.
 */
public final class ReplySender {

    private ReplySender() {}

    /** Delivers msg to every subscriber of MessageEvent on the bus. */
    public static void sendMessage(Message msg, EventBus bus) {
        bus.post(new MessageEvent(msg));
    }

    public static boolean charEquals(char c, String s) {
        return String.valueOf(c).equals(s);
    }

    /** s.subSequence(start, end + one), as the trim loops compute it. */
    public static String subSequenceToString(int end, int one, int start, String s) {
        return s.subSequence(start, end + one).toString();
    }

    public static String slice(int end, int one, int start, String s) {
        return subSequenceToString(end, one, start, s);
    }

    /** (a - b) * t + c */
    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    // The two below stand where a cast of an element was made; the callers throw right after.

    public static void accept(Object o) {}

    public static void notifyListener(Object o) {}
}
