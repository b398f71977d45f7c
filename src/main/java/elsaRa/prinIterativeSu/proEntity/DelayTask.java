/*
 * Turns a frame rate into a millisecond interval and passes it to creaPrSplitter.
 */
package elsaRa.prinIterativeSu.proEntity;

/**
 * 把给定的值换算成毫秒间隔后交给 creaPrSplitter
 */
class DelayTask implements Runnable {
    final float framesPerSecond;
    DelayTask(float framesPerSecond) {
        this.framesPerSecond = framesPerSecond;
    }
    @Override
    public void run() {
        // ms
        long delay = (long) (1.0f / this.framesPerSecond * 1000.0f);
        creaPrSplitter.setUpdateInterval(delay);
    }
}
