/*
 * Keeps a fully qualified class name in a private static field.
 */
package velnoNor.optionInstance.invokeDeviceBe;

public class ClassNameHolder {
    private static String className = "velnoNor.optionInstance.invokeDeviceBe.rt8xjo4a";

}
