package velnoNor.optionInstance.associativeDataSt;

import elsaRa.prinIterativeSu.proEntity.StringPairCallback;

import velnoNor.recordsetSi.instantiationFram.EventReporter;

public class LogWriter implements StringPairCallback {
    @Override
    public void accept(String t, String u) {
        EventReporter.report(t, u);
    }
}
