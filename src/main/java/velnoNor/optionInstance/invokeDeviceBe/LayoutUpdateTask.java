/*
 * Runnable that builds new wrap-content RelativeLayout parameters for the banner from its margins
 * and its top or bottom flag. It stores the parameters and the flag in robArgument, then applies
 * them to every controller in AdRegistry.plugins under AdController.getBannerParent().
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import android.widget.RelativeLayout;

import app.ads.loader.AdController;
import velnoNor.optionInstance.util.AppLogger;

class LayoutUpdateTask implements Runnable {
    final int marginLeft, marginTop; final boolean alignTop;
    LayoutUpdateTask(int marginLeft, int marginTop, boolean alignTop) {
        this.marginLeft = marginLeft; this.marginTop = marginTop; this.alignTop = alignTop;
    }
    @Override public void run() {
        AppLogger.warn(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -109), StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -109, new byte[]{}) + marginLeft + StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) -109, new byte[]{}) + marginTop + StringDecryptor.decryptWithSeed((byte) -109, new byte[]{}, new byte[]{}) + alignTop);
        // Without a banner parent there is nothing to lay out, so robArgument keeps its previous
        // parameters and flag.
        if (AdController.getBannerParent() == null) return;
        // A fresh LayoutParams on each run means rules from an earlier alignment are not carried
        // over. For example, an earlier ALIGN_PARENT_TOP does not linger after a switch to bottom.
        robArgument.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        robArgument.alignTop = alignTop;
        // Centered horizontally, pinned to the top or bottom of the parent
        robArgument.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        robArgument.layoutParams.addRule(alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The margins are the raw values passed in, in pixels as LayoutParams expects. No density
        // conversion happens here.
        robArgument.layoutParams.leftMargin = marginLeft;
        robArgument.layoutParams.topMargin = marginTop;
        // Every controller receives the same LayoutParams instance, the one now held in
        // robArgument.
        for (AdController plugin : AdRegistry.plugins.values()) plugin.updateLayout(AdController.getBannerParent(), robArgument.layoutParams);
    }
}
