/*
 * Runnable that calls robArgument.cancelScheduled and then robArgument.enclosingBatc, in that
 * order.
 */
package velnoNor.optionInstance.invokeDeviceBe;

class ResetTask implements Runnable {
    @Override
    public void run() {
        robArgument.cancelScheduled();
        robArgument.enclosingBatc();
    }
}
