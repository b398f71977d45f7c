/*
 * Runnable that finds the first AdController in AdRegistry.plugins that has a ready bound ad for
 * the current orientation lock state and that the owning ActivityBinder lets proceed. It shows
 * that ad through ActivityBinder.showBoundAd and then stops, so at most one ad is shown per run.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import app.core.device.orientation.OrientationController;
import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.AdController;

class FindTargetRunnable implements Runnable {
    final ActivityBinder owner;

FindTargetRunnable(ActivityBinder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    AppLogger.debug(ActivityBinder.logTag, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 92));
    for (AdController controller: AdRegistry.plugins.values()) {
    // The lock state is read again for each controller. When locked, the landscape bound is
    // checked and true is passed to showBoundAd; otherwise the portrait bound is checked and false
    // is passed.
    if ( OrientationController.isLocked()) {
    if (controller != null
        && controller.isLandscapeBoundReady()
        && owner.canProceed(controller)) {
        ActivityBinder.showBoundAd(owner, controller, true);
        break;
        }
    } else {
        if (controller != null
                && controller.isPortraitBoundReady()
                && owner.canProceed(controller)) {
                ActivityBinder.showBoundAd(owner, controller, false);
                break;
                  }
       }
    }
    }
    }
