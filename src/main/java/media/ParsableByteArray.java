/*
 * A cursor over a byte array: setData resets the read position to 0, and each read moves it
 * forward.
 */
package media;

/** Big-endian reading through a byte array up to a limit. */
public final class ParsableByteArray {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /**
     * The limit may be below data.length, and bytesLeft counts only up to the limit.
     */
    public void setData(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readInt() {
        // Each byte is masked with 0xFF so that negative bytes don't sign-extend. For example,
        // bytes 00 00 01 02 give 258.
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
        position += 4;
        return value;
    }
}
