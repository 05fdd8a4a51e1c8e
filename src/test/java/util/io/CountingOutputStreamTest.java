/*
 * Checks that CountingOutputStream adds up the bytes of every write and rejects array ranges that
 * fall outside the array.
 */
package util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CountingOutputStreamTest {

	@Test
	public void countsWrittenBytes() {
		CountingOutputStream out = new CountingOutputStream();
		out.write(7);
		out.write(new byte[3]);
		out.write(new byte[10], 2, 5);
		// 1 + 3 + 5 = 9; the offset of 2 adds nothing.
		assertEquals(9, out.getCount());
	}

	@Test
	public void rejectsRangeOutsideArray() {
		CountingOutputStream out = new CountingOutputStream();
		byte[] data = new byte[4];
		assertThrows(IndexOutOfBoundsException.class, () -> out.write(data, -1, 1));
		assertThrows(IndexOutOfBoundsException.class, () -> out.write(data, 0, -1));
		assertThrows(IndexOutOfBoundsException.class, () -> out.write(data, 2, 3));
		// 1 + Integer.MAX_VALUE overflows to a negative int, so an offset-plus-length bound check
		// alone would let this pass.
		assertThrows(IndexOutOfBoundsException.class, () -> out.write(data, 1, Integer.MAX_VALUE));
		// Rejected writes must leave the count unchanged.
		assertEquals(0, out.getCount());
	}
}
