package elsaRa.prinIterativeSu.proEntity;

class BoolEventTask implements Runnable {
    final String name;
    final int id;
    final int type;
    final boolean value;
    final float amount;
    final boolean system;

    BoolEventTask(String name, int id, int type, boolean value, float amount, boolean system) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.value = value;
        this.amount = amount;
        this.system = system;
    }

    @Override
    public void run() {
        primeRadio.raiNamespaceCache(name, id, type, value, amount, system);
    }
}
