package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import velnoNor.optionInstance.util.AppLogger;
import velnoNor.optionInstance.billing.BillingManager;

class ListAddTask implements Runnable {
    final String url;

    ListAddTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        if (BillingController.billingHelper != null && BillingController.initialized) {
            AppLogger.info(BillingController.TAG, StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 38, new byte[]{}) + url);
            if (url.endsWith(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 38))) {
                // store the value without its suffix
                String s = url.substring(0, url.length() - StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 38).length());
                if (!BillingController.restoredPurchases.contains(s)) {
                    BillingController.restoredPurchases.add(s);
                    BillingManager.saveList(StringDecryptor.decryptWithSeed((byte) 38, new byte[]{}, new byte[]{}), BillingController.restoredPurchases);
                }
            } else if (!BillingController.pendingSkus.contains(url)) {
                BillingController.pendingSkus.add(url);
                BillingManager.saveList(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 38, new byte[]{}), BillingController.pendingSkus);
            }
        } else {
            BillingController.postFailure(-1, StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 38));
        }
    }
}
