package elsaRa.prinIterativeSu.sink;

/** Bytes held in a chain of segments; {@link ForwardingSink} reads its size and segments. */
public class Buffer {
    long size;
    Segment head;
}
