package elsaRa.prinIterativeSu.proEntity;

/**
 * 把给定的值换算成毫秒间隔后交给 creaPrSplitter
 */
class DelayTask implements Runnable {
    final float seconds;
    DelayTask(float seconds) {
        this.seconds = seconds;
    }
    @Override
    public void run() {
        // ms
        long delay = (long) (1.0f * 1.0f / this.seconds * 1000.0f);
        creaPrSplitter.setUpdateInterval(delay);
    }
}
