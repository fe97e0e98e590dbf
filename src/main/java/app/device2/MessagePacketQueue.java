package app.device2;

import java.util.LinkedList;

/**
 * Message-packet queue of DrawableTints (sent by TaskRunnable kind 20): types = message types,
 * texts = their texts ("-:-" marks the end-marker round), packetCount = packet count of the head
 * text, sentIndex = index of the packet last sent (-1 before the first).
 */
public class MessagePacketQueue {

    public int packetCount;
    public int sentIndex = -1;
    public final LinkedList<Integer> types = new LinkedList<>();
    public final LinkedList<String> texts = new LinkedList<>();

    /** Drops the head message. */
    public void dropHead() {
        types.removeFirst();
        texts.removeFirst();
    }

    /**
     * Bytes of the head text; packetCount becomes the number of 13-byte packets they fill (at
     * least 1).
     */
    public byte[] headBytes() {
        byte[] bytes = texts.getFirst().getBytes();
        packetCount = Math.max(1, (bytes.length + 12) / 13);
        return bytes;
    }
}
