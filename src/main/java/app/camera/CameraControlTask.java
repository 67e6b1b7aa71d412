/*
 * Runnable that, whatever its type, calls applyCaptureRequest on the CameraControlImpl it holds
 * and hands over the completer it was built with.
 */
package app.camera;

import futures.Completer;

public final class CameraControlTask implements Runnable {

    public final int type;

    public final CameraControlImpl control;

    public final Completer completer;

    public CameraControlTask(CameraControlImpl control, Completer completer, int type) {
        this.type = type;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // Type 0 and every other value take the same call.
        switch (this.type) {
            case 0:
                this.control.applyCaptureRequest(this.completer);
                break;
            default:
                this.control.applyCaptureRequest(this.completer);
                break;
        }
    }
}
