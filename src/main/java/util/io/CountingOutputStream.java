/*
 * Counts the bytes written to it, for package callers that read the total through getCount. Each
 * write overload adds to a single long counter, and the ranged write checks its bounds first.
 */
package util.io;

import java.io.OutputStream;

/**
 * Discards everything written to it and only counts the bytes.
 */
final class CountingOutputStream extends OutputStream {
    private long count = 0;

    @Override
    public void write(int b) {
        count += 1;
    }

    @Override
    public void write(byte[] data) {
        // Adds the array's full length; the contents are never read.
        count += data.length;
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        // The last check catches int overflow: offset 1 and length Integer.MAX_VALUE wrap to a
        // negative sum and are rejected.
        if (offset < 0 || offset > data.length || length < 0 || offset + length > data.length || (offset+length) < 0)
            throw new IndexOutOfBoundsException();
        count += length;
    }

    long getCount() {
        return count;
    }
}
