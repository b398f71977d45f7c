package elsaRa.prinIterativeSu.sink;

import app.config.StringDecryptor;

import java.nio.charset.Charset;

final class Util {
    public static final Charset CHARSET = Charset.forName(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -0x66));

    private Util() {
    }

    public static int reverseBytesInt(int i) {
        return ((i & 0xff) << 24) | ((i & 0xff00) << 8) | ((i & 0xff0000) >>> 8) | ((i & 0xff000000) >>> 24);
    }

    public static long reverseBytesLong(long v) {
        return ((v & 0xffL) << 56)
                | ((v & 0xff00L) << 40)
                | ((v & 0xff0000L) << 24)
                | ((v & 0xff000000L) << 8)
                | ((v & 0xff00000000L) >>> 8)
                | ((v & 0xff0000000000L) >>> 24)
                | ((v & 0xff000000000000L) >>> 40)
                | ((v & 0xff00000000000000L) >>> 56);
    }

    public static short reverseBytesShort(short s) {
        int i = s;
        return (short) (((i & 0xff) << 8) | ((i & 0xff00) >>> 8));
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -0x66), size, offset, byteCount));
        }
    }

    public static boolean arrayRangeEquals(
            byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }

    public static void rethrow(Throwable t) {
        Util.<RuntimeException>sneakyRethrow(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }
}
