/*
 * Abstract step that turns an image path into an output path, as ImageCompressor does.
 */
package velnoNor.lifetimeCoDed.device.net.download.source;

public abstract class ImageProcessor {

    public abstract String process(String path);

}
