/*
 * Runnable that stores its value into forwardOverrideCon.selectedIndex when run.
 */
package velnoNor.lifetimeCoDed.device;

class ValueSetter implements Runnable {
    final int value;

    ValueSetter(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        forwardOverrideCon.selectedIndex = this.value;
    }
}
