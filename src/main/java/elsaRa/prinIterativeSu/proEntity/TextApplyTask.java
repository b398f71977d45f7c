/*
 * Passes the edit box's current text to staPat.defineEntry under the owner's viewKey; an
 * IndexOutOfBoundsException from that call is logged and dropped.
 */
package elsaRa.prinIterativeSu.proEntity;

import android.text.Editable;

import velnoNor.optionInstance.util.AppLogger;

class TextApplyTask implements Runnable {

    final EditBoxTextWatcher watcher;
    final Editable text;

    TextApplyTask(EditBoxTextWatcher watcher, Editable text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            staPat.defineEntry(watcher.owner.viewKey, text.toString());
        } catch (IndexOutOfBoundsException e) {
            AppLogger.warn(staPat.TAG, e.getMessage());
        }
    }
}
