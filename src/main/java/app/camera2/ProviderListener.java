/*
 * Callback that receives a SurfaceImage when one is reported available.
 */
package app.camera2;

public interface ProviderListener {
    void onImageAvailable(SurfaceImage surfaceImage);
}
