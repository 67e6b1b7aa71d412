/*
 * Capture-result callback serving two kinds of target chosen by type. Type 0 completes a
 * CameraControlImpl's pending completer when a result's request carries that completer's hash
 * under the "Camera2CameraControl" tag. Any other type completes a FlashController's pending
 * completer once a request's flash mode agrees with its flashOn flag. Either way the completer is
 * set with null and its field cleared, and the callback returns false.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import app.camera2.CaptureTagMap;

import camerainternal.CaptureCallback;

import flash.FlashController;

import futures.Completer;

public final class CaptureResultListener implements CaptureCallback {

    public final int type;

    public final Object target;

    public CaptureResultListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        switch (this.type) {
            case 0:
                Object obj = this.target;
                CameraControlImpl cameraControlImpl = (CameraControlImpl) obj;
                Completer completer = null;
                if (((Completer) cameraControlImpl.completer) != null) {
                    Object tag = totalCaptureResult.getRequest().getTag();
                    Integer controlTag;
                    // Only the request tagged with the pending completer's hash completes it.
                    if ((tag instanceof CaptureTagMap) && (controlTag = (Integer) ((CaptureTagMap) tag).tags.get("Camera2CameraControl")) != null && controlTag.equals(Integer.valueOf(((Completer) cameraControlImpl.completer).hashCode()))) {
                        completer = (Completer) cameraControlImpl.completer;
                        // Clearing the field here means a later result with the same tag finds no
                        // completer and does nothing.
                        cameraControlImpl.completer = null;
                    }
                }
                if (completer != null) {
                    completer.set(null);
                }
                return false;
            default:
                FlashController flashController = (FlashController) this.target;
                Completer completer2 = (Completer) flashController.completer;
                if (completer2 != null) {
                    Integer flashMode = (Integer) totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
                    // A flash mode of 2 counts as on: with flashOn true only mode 2 completes,
                    // while with flashOn false a null or any other mode does.
                    if ((flashMode != null && flashMode.intValue() == 2) == flashController.flashOn) {
                        completer2.set(null);
                        flashController.completer = null;
                    }
                }
                return false;
        }
    }
}
