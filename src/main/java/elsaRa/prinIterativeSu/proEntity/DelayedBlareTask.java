package elsaRa.prinIterativeSu.proEntity;

class DelayedBlareTask implements Runnable {
    final float freqVal;
    final float durationVal;
    final float intensityVal;
    final long delayVal;

    DelayedBlareTask(float freqVal, float durationVal, float intensityVal, long delayVal) {
        this.freqVal = freqVal;
        this.durationVal = durationVal;
        this.intensityVal = intensityVal;
        this.delayVal = delayVal;
    }

    @Override
    public void run() {
        cleanupApp.blPareImplicit(freqVal, durationVal, intensityVal, delayVal);
    }
}
