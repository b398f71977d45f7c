package velnoNor.recordsetSi.importFrCleanup;

import app.logging.EventCallback;

class GlobalOpListener implements EventCallback {
    GlobalOpListener() {
    }

    @Override
    public void onEvent(final String str, final Integer num, final String str2) {
        bracPrinterStre.runOnActivity(new Runnable() {
            @Override
            public void run() {
                bracPrinterStre.prGlobalOpe(str, num, str2);
            }
        });
    }
}
