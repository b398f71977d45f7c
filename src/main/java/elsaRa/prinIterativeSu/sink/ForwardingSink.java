package elsaRa.prinIterativeSu.sink;

import app.config.StringDecryptor;

import java.io.IOException;

class ForwardingSink implements Sink {

    final AsyncTimeout timeout;
    final Sink sink;

    ForwardingSink(AsyncTimeout timeout, Sink sink) {
        this.timeout = timeout;
        this.sink = sink;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        Util.checkOffsetAndCount(source.size, 0, byteCount);

        while (byteCount > 0) {
            // Write at most 64 KiB per call, cut at a segment boundary.
            long toWrite = 0L;
            for (Segment s = source.head; toWrite < 64 * 1024; s = s.next) {
                int segmentSize = s.limit - s.pos;
                toWrite += segmentSize;
                if (toWrite >= byteCount) {
                    toWrite = byteCount;
                    break;
                }
            }

            timeout.enter();
            boolean isSuccess = false;
            try {
                sink.write(source, toWrite);
                byteCount -= toWrite;
                isSuccess = true;
            } catch (IOException e) {
                throw timeout.wrapException(e);
            } finally {
                timeout.exit(isSuccess);
            }
        }
    }

    @Override
    public void flush() throws IOException {
        timeout.enter();
        boolean isSuccess = false;
        try {
            sink.flush();
            isSuccess = true;
        } catch (IOException e) {
            throw timeout.wrapException(e);
        } finally {
            timeout.exit(isSuccess);
        }
    }

    @Override
    public void close() throws IOException {
        timeout.enter();
        boolean isSuccess = false;
        try {
            sink.close();
            isSuccess = true;
        } catch (IOException e) {
            throw timeout.wrapException(e);
        } finally {
            timeout.exit(isSuccess);
        }
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x56, new byte[]{}) + sink + StringDecryptor.decryptWithSeed((byte) 0x56, new byte[]{}, new byte[]{});
    }
}
