/*
 * Runnable that stores a seconds value into the shared static SessionGate.cooldownMillis as
 * milliseconds, so 30 becomes 30000.
 */
package velnoNor.optionInstance.invokeDeviceBe.callbacks;

class CooldownUpdater implements Runnable {

    final SessionGate owner;
    final int seconds;

    CooldownUpdater(SessionGate owner, int seconds) {
        this.owner = owner;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        SessionGate.cooldownMillis = seconds * 1000;
    }
}
