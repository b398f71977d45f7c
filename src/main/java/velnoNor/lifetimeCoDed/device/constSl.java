package velnoNor.lifetimeCoDed.device;

/**
 * Provides access to native methods required by the library.
 */
public class constSl {

    /**
     * Invokes a native method to trigger some functionality in the library.
     */
    public static native void libraryFunctionality();
}
