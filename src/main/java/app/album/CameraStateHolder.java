/*
 * Holds a single static H0.d_2 built from CameraStateContent.INSTANCE at class load.
 */
package app.album;

public abstract class CameraStateHolder {
    public static final H0.d_2 cameraState = new H0.d_2(CameraStateContent.INSTANCE, 622902189,
            false);
}
