package elsaRa.prinIterativeSu.proEntity;

/**
 * 调用 primeRadio.datagramSav 的任务
 */
class DatagramTask implements Runnable {
    final String dataText;
    final int dataCode;
    final int dataRate;
    final float dataScale;
    final boolean dataFlag;
    DatagramTask(String str, int code, int rate, float scale, boolean flag) {
        this.dataText = str;
        this.dataCode = code;
        this.dataRate = rate;
        this.dataScale = scale;
        this.dataFlag = flag;
    }

    @Override
    public void run() {
        primeRadio.datagramSav(this.dataText, this.dataCode, this.dataRate, this.dataScale, this.dataFlag);
    }
}
