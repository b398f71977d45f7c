/*
 * Runnable that removes one purchase from the stored purchase map. It proceeds only when the value
 * stored under the purchase token equals a fixed string from StringDecryptor. In that case it
 * passes the first product id and the order id to escaHandlerRegister.formalPrSch, drops the token
 * entry and saves the map.
 */
package velnoNor.optionInstance.associativeDataSt;

import app.config.StringDecryptor;

import java.util.Map;

import velnoNor.optionInstance.billing.BillingManager;
import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;

class ConsumeTask implements Runnable {
    final PurchaseStateHandler request;
    ConsumeTask(PurchaseStateHandler request){
        this.request = request;
    }
    @Override
    public void run() {
        Map map = BillingManager.loadPurchaseMap();
        if (StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)0x72).equals(map.get(request.purchase.getPurchaseToken()))) {
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithTrailingSeed(new byte[]{},new byte[]{},(byte)0x72), request.purchase.getProducts().get(0));
            escaHandlerRegister.formalPrSch(StringDecryptor.decryptWithSeed((byte)0x72,new byte[]{},new byte[]{}), request.purchase.getOrderId());

            // Once the entry is removed and saved, a second run for the same token finds no match
            // and does nothing.
            map.remove(request.purchase.getPurchaseToken());

            BillingManager.savePurchaseMap(map);
        }
    }
}
