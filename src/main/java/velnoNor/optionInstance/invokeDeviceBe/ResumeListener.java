/*
 * DoneListener whose onDone logs and then calls prPortBus.scheduleTask with false, true, false; it
 * keeps the AdSetupTask it was given in a field.
 */
package velnoNor.optionInstance.invokeDeviceBe;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;

import app.ads.loader.DoneListener;

class ResumeListener implements DoneListener {
   final AdSetupTask onEvent;

   ResumeListener(final AdSetupTask onEvent) {
      this.onEvent = onEvent;
   }

   @Override
   public void onDone() {
      AppLogger.debug(prPortBus.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 19, new byte[]{}));
            prPortBus.scheduleTask(false,true,false);
   }
}
