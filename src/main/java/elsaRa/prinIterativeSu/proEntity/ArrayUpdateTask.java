package elsaRa.prinIterativeSu.proEntity;

class ArrayUpdateTask implements Runnable {
    final arguFuPrinter printer;

    final int[] indices;

    final float[] floatsA;
    final float[] floatsB;

    ArrayUpdateTask(arguFuPrinter ins, int[] indices, float[] floats0, float[] floats1) {
        this.printer = ins;
        this.indices = indices;

        this.floatsA = floats0;
        this.floatsB = floats1;
    }

    @Override
    public void run() {
        printer.target.onMotionBatch(this.indices, this.floatsA, this.floatsB);
    }
}
