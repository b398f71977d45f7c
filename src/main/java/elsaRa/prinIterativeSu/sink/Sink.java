package elsaRa.prinIterativeSu.sink;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount) throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;

    @Override
    void flush() throws IOException;
}
