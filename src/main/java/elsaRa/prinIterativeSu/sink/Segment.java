package elsaRa.prinIterativeSu.sink;

/** A piece of a {@link Buffer}: bytes from {@code pos} up to {@code limit}. */
final class Segment {
    final byte[] data = new byte[8192];
    int pos;
    int limit;
    Segment next;
}
