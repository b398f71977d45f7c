/*
 * Holds one shared string constant decoded once when the class initialises.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

public class LabelHolder {
    public static final String label = StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x23);
}
