/*
 * Holds a named counter with a derived ratio and score, and orders entries by score. Setting the
 * count through setCount or the two-argument constructor clears the pristine flag. computeRatio
 * should run before computeScore, because the score subtracts whatever ratio is stored at that
 * moment.
 */
package app.ads.loader;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;

@SuppressLint("NamingConventionWarning")
public class MetricEntry implements Comparable<MetricEntry> {
    private String name;
    private int count;
    private boolean pristine;
    private double ratio;
    private double score;
    private int hits;

    public MetricEntry(String name) {
        this(name, 0, true);
    }

    public double getRatio() {
        return this.ratio;
    }

    public int getHits() {
        return this.hits;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int compareTo(MetricEntry other) {
        // Sorts ascending by score, so an entry scoring 0.2 comes before one scoring 0.5, and
        // equal doubles compare as 0.
        return other.getScore()>getScore()?-1:other.getScore()==getScore()?0:1;
    }

    public int getCount() {
        return this.count;
    }

    public void computeRatio(double total) {
        // A zero or negative total would divide badly, so the ratio falls back to 0.0.
        if (total <= 0.0) {
            this.ratio = 0.0;
            return;
        }
        // The int count is promoted to double, so a count of 3 over a total of 4.0 gives 0.75, not
        // 0.
        this.ratio = this.count / total;
    }

    public double getScore() {
        return this.score;
    }

    public void reset() {
        // Only the count and the flag are reset; ratio, score and hits keep their values.
        this.count = 0;
        this.pristine = true;
    }

    @Override
    public String toString() {
        // Joins name, count, ratio, score and hits in that order, with strings from
        // StringDecryptor placed between them.
        return (getName()) + (StringDecryptor.decryptWithSeed((byte) 85,
                new byte[]{},
                new byte[]{})) + getCount() + (StringDecryptor.decryptWithSeed((byte) 85,
                new byte[]{},
                new byte[]{})) + getRatio() + (StringDecryptor.decryptWithSeed((byte) 85,
                new byte[]{},
                new byte[]{})) + getScore() + (StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 85)) + getHits() + (StringDecryptor.decryptWithTrailingSeed(new byte[]{},
                new byte[]{}, (byte) 85));
    }

    public void computeScore(double total) {
        // Hit share minus the stored ratio: 2 hits over a total of 4.0 with a ratio of 0.75 gives
        // 0.5 - 0.75 = -0.25, and a non-positive total uses a share of 0.
        this.score = (total > 0.0 ? this.hits / total : 0.0) - this.ratio;
    }

    public boolean isPristine() {
        return this.pristine;
    }

    public void setCount(int value) {
        this.count = value;
        this.pristine = false;
    }

    public void recordHit() {
        this.hits++;
    }

    public MetricEntry(String name, int count) {
        this(name, count, false);
    }

    public MetricEntry(String name, int count, boolean pristine) {
        this.name = name;
        this.count = count;
        this.pristine = pristine;
        this.ratio = 0.0d;
        this.score = 0.0d;
        this.hits = 0;
    }
}
