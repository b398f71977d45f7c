package elsaRa.prinIterativeSu.proEntity;

import app.config.StringDecryptor;

import sdk.platform.device.ActionCallback;
import sdk.platform.device.MessageBridge;

class DismissCallback implements ActionCallback {

    @Override
    public void onComplete() {
        GameHelper.hide();
        MessageBridge.postTitledMessage(StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                new byte[]{}, (byte) 34), "");
    }
}
