package elsaRa.prinIterativeSu.proEntity;

import android.text.Editable;

import velnoNor.optionInstance.util.AppLogger;

class TextApplyTask implements Runnable {

    final DownloadSession session;
    final Editable text;

    TextApplyTask(DownloadSession session, Editable text) {
        this.session = session;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            staPat.defineEntry(session.settings.viewKey, text.toString());
        } catch (IndexOutOfBoundsException e) {
            AppLogger.warn(staPat.TAG, e.getMessage());
        }
    }
}
