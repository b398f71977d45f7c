/*
 * Runnable whose run does nothing, for places where a task is required.
 */
package velnoNor.optionInstance.invokeDeviceBe;

class NoOpTask implements Runnable {
    @Override
    public void run() {

    }
}
