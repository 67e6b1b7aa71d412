/*
 * Contract for an image source backed by an Android Surface, exposing its size, format, rotation
 * and dynamic range and delivering images to a ProviderListener on a chosen executor.
 */
package app.camera2;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface SurfaceImage {
    Surface getSurface();

    void setImageListener(ProviderListener imageProcessor, Executor executor);

    void stopProcessing();

    void close();

    D.U_2 getDynamicRange();

    int getWidth();

    int getHeight();

    int getFormat();

    D.U_2 getTargetSize();

    int getRotation();
}
