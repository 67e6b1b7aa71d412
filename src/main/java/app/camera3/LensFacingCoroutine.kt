/*
 * Suspends until the camera provider is available, then sets up a preview at 1280x720 that renders
 * into photoRef. Before the preview is attached, writes the lens-specific texture coordinates into
 * the renderer's shared buffer, in place. The camera selector gets one filter holding lensFacing.
 * The bind result goes into cameraInfoState, and resultState is then derived from whatever that
 * state holds.
 */
package app.camera3

import android.content.Context
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.lifecycle.w_2
import app.camera4.SlotNavigator
import app.preview.PhotoRef
import java.nio.FloatBuffer

/** Rebinds the camera provider to [lensFacing]: builds a 1280x720 preview that
 * renders into [photoRef], sets the texture coordinates for the lens, binds the
 * preview together with the use case held in [selectedLensState] and stores the
 * bound camera's capability flag in [resultState]. Binding failures are ignored. */
suspend fun lensFacingCoroutine(
    context: Context,
    photoRef: PhotoRef,
    lensFacing: Int,
    resultState: MutableState<Boolean>,
    lifecycleOwner: w_2,
    selectedLensState: MutableState<D.P_2?>,
    cameraInfoState: MutableState<D.k?>,
) {
    val cameraProvider: Q.e_2 = SlotNavigator.awaitCameraProvider(context)
    cameraProvider.d()
    val previewBuilder = D.a0_2(0)
    val aspectRatioStrategy = O.a_2.c
    val resolutionStrategy = O.c_2(
        Size(1280, 720),
        4,
    )
    val resolutionSelector = O.b_2(
        aspectRatioStrategy,
        resolutionStrategy,
        0,
    )
    val resolutionOption = F.M_2.A
    val previewOptions = previewBuilder.b
    previewOptions.m(resolutionOption, resolutionSelector)
    val previewConfig = F.X_2(
        F.W_2.a(previewOptions),
    )
    F.M_2.L(previewConfig)
    val preview = D.d0_2(previewConfig)
    preview.n = D.d0_2.t
    photoRef.cameraActive = true
    val textureProgram = photoRef.renderer.textureProgram
    // Lens facing 0 gets horizontally mirrored texture coordinates.
    val coordinates: FloatArray =
        if (lensFacing == 0) floatArrayOf(
            1.0f,
            1.0f,
            0.0f,
            1.0f,
            1.0f,
            0.0f,
            0.0f,
            0.0f,
        ) else floatArrayOf(
            0.0f,
            1.0f,
            1.0f,
            1.0f,
            0.0f,
            0.0f,
            1.0f,
            0.0f,
        )
    // The buffer is read three times and skipped when null. It is cleared, filled, then rewound to
    // 0: put leaves the position at 8, so without the rewind a reader starting at the current
    // position would find no coordinates.
    val clearBuffer: FloatBuffer? = textureProgram.textureCoordinates
    if (clearBuffer != null) {
        clearBuffer.clear()
    }
    val fillBuffer: FloatBuffer? = textureProgram.textureCoordinates
    if (fillBuffer != null) {
        fillBuffer.put(coordinates)
    }
    val rewindBuffer: FloatBuffer? = textureProgram.textureCoordinates
    if (rewindBuffer != null) {
        rewindBuffer.position(0)
    }
    preview.D(photoRef)
    val filters = LinkedHashSet<F.P_2>()
    y4.A_2.B("The specified lens facing is invalid.", lensFacing != -1)
    filters.add(
        F.P_2(
            lensFacing,
        ),
    )
    val cameraSelector = D.p_2()
    cameraSelector.a = filters
    // Any exception from binding is swallowed, and cameraInfoState then keeps the value it held
    // before this call.
    runCatching {
        cameraInfoState.value = cameraProvider.a(
            lifecycleOwner,
            cameraSelector,
            preview,
            selectedLensState.value,
        )
    }
    val camera = cameraInfoState.value
    val cameraInfo: F.q_2? =
        if (camera != null) camera.b() else null
    // False when no camera is stored; otherwise taken from the camera info of whatever camera
    // cameraInfoState now holds.
    resultState.value = cameraInfo != null && cameraInfo.i()
}
