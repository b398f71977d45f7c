package velnoNor.lifetimeCoDed.device;

/**
 * Shows the dialog built so far, and lets the next dialog start from a new builder.
 */
class DialogShowTask implements Runnable {
    @Override
    public void run() {
        forwardOverrideCon.initDialog();
        forwardOverrideCon.dialogBuilder.create().show();
        forwardOverrideCon.needsBuilder = true;
    }
}
