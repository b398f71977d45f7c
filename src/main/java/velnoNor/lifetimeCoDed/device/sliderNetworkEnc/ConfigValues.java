/*
 * Plain data holder for a label and four int size values, with no behavior.
 */
package velnoNor.lifetimeCoDed.device.sliderNetworkEnc;

public  class ConfigValues {
    public String label;
    public int widthDp;
    public int heightDp;
    public int paddingDp;
    public int marginDp;
}
