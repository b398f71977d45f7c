/*
 * Adapts StringPairCallback to escaHandlerRegister.formalPrSch, forwarding each key and value pair
 * unchanged and in the same order.
 */
package velnoNor.optionInstance.associativeDataSt;

import elsaRa.prinIterativeSu.proEntity.StringPairCallback;

import velnoNor.recordsetSi.instantiationFram.escaHandlerRegister;

public class LogWriter implements StringPairCallback {
    @Override
    public void accept(String key, String value) {
        escaHandlerRegister.formalPrSch(key, value);
    }
}
