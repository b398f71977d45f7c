/*
 * Runnable that carries a message string and an integer code and passes both unchanged to
 * primeRadio.funMacrPartial when run.
 */
package elsaRa.prinIterativeSu.proEntity;

class LogMessageTask implements Runnable {
    final String message;
    final int code;

    LogMessageTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        primeRadio.funMacrPartial(this.message, this.code);
    }
}
