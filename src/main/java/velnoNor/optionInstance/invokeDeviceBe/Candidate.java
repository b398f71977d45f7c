/*
 * Pairs a scorer with the callback run if it wins, plus a label used in logs.
 */
package velnoNor.optionInstance.invokeDeviceBe;

public class Candidate {
    public ZeroScorer scorer;

    public BaseConsumer callback;

    public String label;
}
