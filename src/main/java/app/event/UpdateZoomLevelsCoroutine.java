/*
 * Coroutine body that reads the zoom range of the selected camera and derives the zoom levels to
 * offer. It stores the maximum ratio in $startZoom and the minimum in $endZoom, using 1.0 when no
 * zoom state is available. It then builds the level list from them and publishes it through
 * $zoomLevelsState. With no selected camera or camera info, nothing changes.
 */
package app.event;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;
import app.camera3.FilterState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class UpdateZoomLevelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableFloatState $endZoom;
    public final MutableState $zoomLevelsState;
    public final FilterState $stateHolder;
    public final MutableFloatState $startZoom;

    public UpdateZoomLevelsCoroutine(FilterState focusStateHolder,
            MutableFloatState startZoom, MutableFloatState endZoom,
            MutableState zoomLevelsState, Continuation completion) {
        super(2, completion);
        this.$stateHolder = focusStateHolder;
        this.$startZoom = startZoom;
        this.$endZoom = endZoom;
        this.$zoomLevelsState = zoomLevelsState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateZoomLevelsCoroutine(this.$stateHolder, this.$startZoom,
                this.$endZoom, (MutableState) this.$zoomLevelsState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateZoomLevelsCoroutine) create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        Camera selectedCamera = (Camera) this.$stateHolder.selectedState.getValue();
        CameraInfo camera2MultiCameraInfo = selectedCamera != null ? selectedCamera.getCameraInfo() : null;
        if (camera2MultiCameraInfo != null) {
            ZoomState zoomRange = camera2MultiCameraInfo.getZoomState().getValue();
            this.$startZoom.setFloatValue(zoomRange != null ? zoomRange.getMaxZoomRatio() : 1.0f);
            ZoomState secondZoomRange = camera2MultiCameraInfo.getZoomState().getValue();
            this.$endZoom.setFloatValue(secondZoomRange != null ? secondZoomRange.getMinZoomRatio() : 1.0f);
            ArrayList arrayList = new ArrayList();
            MutableFloatState floatStateImpl = this.$endZoom;
            // A 0.5 level is offered only when the minimum lies strictly between 0 and 1; a
            // minimum of 0 or 1 adds nothing.
            if (floatStateImpl.getFloatValue() > 0.0f && floatStateImpl.getFloatValue() < 1.0f) {
                arrayList.add(new Float(0.5f));
            }
            arrayList.add(new Float(1.0f));
            MutableFloatState startZoomState = this.$startZoom;
            // 2.0 is added whenever the maximum exceeds 1, however far above 1 it is.
            if (startZoomState.getFloatValue() > 1.0f) {
                arrayList.add(new Float(2.0f));
            }
            // When exactly two levels exist, 3.0 is appended: minimum 1 and maximum 10 give [1, 2,
            // 3], and minimum 0.6 with maximum 1 gives [0.5, 1, 3]. Minimum 0.5 with maximum 8
            // stays at [0.5, 1, 2], and minimum and maximum both 1 stay at [1].
            if (arrayList.size() == 2) {
                arrayList.add(new Float(3.0f));
            }
            // A new list is built on each run, so the state receives a fresh reference every time.
            this.$zoomLevelsState.setValue(arrayList);
        }
        return Unit.INSTANCE;
    }
}
