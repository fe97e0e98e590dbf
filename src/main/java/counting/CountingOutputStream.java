/*
 * Output stream that discards all data and counts the bytes written in an AtomicLong. Once the
 * count is -1, every write is ignored.
 */
package counting;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

public final class CountingOutputStream extends OutputStream {

	public final AtomicLong count = new AtomicLong(0L);

	public final void write(int i) {
		if (count.get() == -1L)
			return;
		count.incrementAndGet();
	}

	public final void write(byte[] bs) {
		if (count.get() == -1L)
			return;
		count.addAndGet(bs.length);
	}

	public final void write(byte[] bs, int i, int j) {
		if (count.get() == -1L)
			return;
		count.addAndGet(j);
	}
}
