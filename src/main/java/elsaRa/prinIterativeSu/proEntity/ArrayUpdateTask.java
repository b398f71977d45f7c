/*
 * Runnable that passes index, x and y arrays to printer.target.onMotionBatch when run; it keeps
 * the caller's array references rather than copies.
 */
package elsaRa.prinIterativeSu.proEntity;

class ArrayUpdateTask implements Runnable {
    final arguFuPrinter printer;

    final int[] indices;

    final float[] xs;
    final float[] ys;

    ArrayUpdateTask(arguFuPrinter printer, int[] indices, float[] xs, float[] ys) {
        this.printer = printer;
        this.indices = indices;

        this.xs = xs;
        this.ys = ys;
    }

    @Override
    public void run() {
        printer.target.onMotionBatch(this.indices, this.xs, this.ys);
    }
}
