package velnoNor.lifetimeCoDed.device;

class ValueSetter implements Runnable {
    final int value;

    ValueSetter(int n) {
        this.value = n;
    }

    @Override
    public void run() {
        forwardOverrideCon.selectedIndex = this.value;
    }
}
