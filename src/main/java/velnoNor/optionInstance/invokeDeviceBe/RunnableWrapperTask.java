/*
 * Running this wrapper only hands the stored task to AdRegistry.runOnMain.
 */
package velnoNor.optionInstance.invokeDeviceBe;

class RunnableWrapperTask implements Runnable {
    final Runnable task;

    RunnableWrapperTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        AdRegistry.runOnMain(this.task);
    }
}
