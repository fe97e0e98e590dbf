package androidx.appcompat.widget;

/**
 * App class under the name its callers use: several small app classes (bindings, listeners,
 * callbacks) stand under this one name, each constructor serving its callers' role.
 */
public class v0_2 {

    /**
     * Message-packet queue of DrawableTints (sent by TaskRunnable kind 20): c = message types,
     * d = their texts ("-:-" marks the end-marker round), a = packet count of the head text,
     * b = index of the packet last sent (-1 before the first).
     */
    public int a;
    public int b = -1;
    public final java.util.LinkedList<Integer> c = new java.util.LinkedList<>();
    public final java.util.LinkedList<String> d = new java.util.LinkedList<>();

    /** Drops the head message. */
    public void b() {
        c.removeFirst();
        d.removeFirst();
    }

    /** Bytes of the head text; a becomes the number of 13-byte packets they fill (at least 1). */
    public byte[] d() {
        byte[] bytes = d.getFirst().getBytes();
        a = Math.max(1, (bytes.length + 12) / 13);
        return bytes;
    }
}
