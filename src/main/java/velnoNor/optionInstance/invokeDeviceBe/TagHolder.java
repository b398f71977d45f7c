/*
 * Holds only a private static string that names a class in this package.
 */
package velnoNor.optionInstance.invokeDeviceBe;

public class TagHolder {
    private static String className = "velnoNor.optionInstance.invokeDeviceBe.fc0rhrd7zu";
}
