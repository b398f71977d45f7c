/*
 * No-op Consumer of AdController that subclasses such as ViewAddConsumer override to act on each
 * controller.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import androidx.core.util.Consumer;

import app.ads.loader.AdController;

public class BaseConsumer implements Consumer<AdController> {
    @Override public void accept(AdController controller) {}
}
