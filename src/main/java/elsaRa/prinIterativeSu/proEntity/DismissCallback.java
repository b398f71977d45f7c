/*
 * When its animation completes, hides the loading indicator through creaBitmap and then posts a
 * titled message built from a StringDecryptor result.
 */
package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import velnoNor.lifetimeCoDed.device.AnimationCallback;
import velnoNor.lifetimeCoDed.device.creaBitmap;

class DismissCallback implements AnimationCallback {

    @Override
    public void onComplete() {
        creaBitmap.hideLoading();
        creaBitmap.postTitledMessage(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                new byte[]{}, (byte) 34), "");
    }
}
