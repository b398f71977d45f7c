package elsaRa.prinIterativeSu.proEntity;

/**
 * 调用 primeRadio.datagramSav 的任务
 */
class FloatEventTask implements Runnable {
    final String name;
    final int id;
    final int type;
    final float amount;
    final boolean system;
    FloatEventTask(String name, int id, int type, float amount, boolean system) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.amount = amount;
        this.system = system;
    }

    @Override
    public void run() {
        primeRadio.datagramSav(this.name, this.id, this.type, this.amount, this.system);
    }
}
