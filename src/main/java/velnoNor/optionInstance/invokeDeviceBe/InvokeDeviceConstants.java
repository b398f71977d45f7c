/*
 * Holds only a private static tag string and declares no other members.
 */
package velnoNor.optionInstance.invokeDeviceBe;

public class InvokeDeviceConstants {
    private static String logTag = "velnoNor.optionInstance.invokeDeviceBe.jcxhl";
}
