/*
 * Immutable pair of a rotation angle in degrees and a mirror flag; ImageCompressor applies the
 * mirror before the rotation.
 */
package velnoNor.lifetimeCoDed.device.net.download.source;

class Orientation {
    public final int rotation;
    public final boolean flipped;

    protected Orientation() {
        rotation = 0;
        flipped = false;
    }

    protected Orientation(int rotation, boolean flipped) {
        this.rotation = rotation;
        this.flipped = flipped;
    }
}
