/*
 * Holds three float coordinates that start at zero, plus the cleanupApp passed to the constructor.
 */
package elsaRa.prinIterativeSu.proEntity;

class Vector3 {
    final cleanupApp app;
    public float posX;
    public float posY;
    public float posZ;

    Vector3(cleanupApp app) {
        this.app = app;
        this.posZ = 0.0f;
        this.posY = 0.0f;
        this.posX = 0.0f;
    }
}
