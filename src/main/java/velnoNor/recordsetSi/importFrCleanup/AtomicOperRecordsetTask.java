/*
 * Calls the native bracPrinterStre.atomicOperRecordset when run.
 */
package velnoNor.recordsetSi.importFrCleanup;

class AtomicOperRecordsetTask implements Runnable {
    @Override
    public void run() {
        bracPrinterStre.atomicOperRecordset();
    }
}
