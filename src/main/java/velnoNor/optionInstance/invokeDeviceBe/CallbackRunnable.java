/*
 * Runnable that, when run, calls markSuspended on the ActivityBinder it was built with.
 */
package velnoNor.optionInstance.invokeDeviceBe;

class CallbackRunnable implements Runnable {
    final ActivityBinder owner;

CallbackRunnable(ActivityBinder owner) {
        this.owner = owner;
    }

@Override
public void run() {
        owner.markSuspended();
        }
        }
