package engine.graphics.device;

import android.opengl.GLES20;

import velnoNor.optionInstance.util.AppLogger;

/** GL-thread set-up once the engine's surface exists: logs the GL implementation in use. */
public class GlResources {

    private static final String logTag = GlResources.class.getSimpleName();

    public static void initialize() {
        try {
            AppLogger.info(logTag, GLES20.glGetString(GLES20.GL_RENDERER) + " " + GLES20.glGetString(GLES20.GL_VERSION));
        } catch (Throwable e) {
            AppLogger.warn(logTag, "no GL: " + e.getMessage());
        }
    }
}
