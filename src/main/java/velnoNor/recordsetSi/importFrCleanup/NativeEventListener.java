/*
 * Receives SdkState events and sends each one to the native prGlobalOpe through runOnActivity, so
 * an event that arrives with no current activity is dropped.
 */
package velnoNor.recordsetSi.importFrCleanup;

import app.logging.EventCallback;

class NativeEventListener implements EventCallback {
    NativeEventListener() {
    }

    @Override
    public void onEvent(final String eventType, final Integer code, final String message) {
        bracPrinterStre.runOnActivity(new Runnable() {
            @Override
            public void run() {
                bracPrinterStre.prGlobalOpe(eventType, code, message);
            }
        });
    }
}
