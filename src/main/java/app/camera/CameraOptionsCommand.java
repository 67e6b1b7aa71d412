/*
 * Resolver that, when given a completer, queues a CameraControlTask on the control's executor and
 * returns a string naming the operation: type 0 yields "addCaptureRequestOptions", any other type
 * "clearCaptureRequestOptions".
 */
package app.camera;

import futures.Completer;
import futures.Resolver;

import java.util.concurrent.Executor;

public final class CameraOptionsCommand implements Resolver {

    public final int type;

    public final CameraControlImpl control;

    public CameraOptionsCommand(CameraControlImpl control, int type) {
        this.type = type;
        this.control = control;
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        switch (this.type) {
            case 0:
                CameraControlImpl cameraControlImpl = this.control;
                // getClass() throws NullPointerException here if control is null, so nothing is
                // queued for a missing control.
                cameraControlImpl.getClass();
                ((Executor) cameraControlImpl.executor).execute(new CameraControlTask(this.control, completer, 0));
                return "addCaptureRequestOptions";
            default:
                CameraControlImpl cameraControlImpl2 = this.control;
                cameraControlImpl2.getClass();
                ((Executor) cameraControlImpl2.executor).execute(new CameraControlTask(this.control, completer, 1));
                return "clearCaptureRequestOptions";
        }
    }
}
