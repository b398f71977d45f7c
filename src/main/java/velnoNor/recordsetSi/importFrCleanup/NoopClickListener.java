/*
 * A dialog button handler that does nothing, so pressing the button only closes the dialog.
 */
package velnoNor.recordsetSi.importFrCleanup;

import android.content.DialogInterface;

class NoopClickListener implements DialogInterface.OnClickListener {
    NoopClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
