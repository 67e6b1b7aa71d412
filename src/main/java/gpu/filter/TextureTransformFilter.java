/*
 * Filter that draws an external (OES) texture through an identity coordinate transform, replacing
 * the inherited draw with its own sequence. onInit looks up the uniforms and sets params to 0, and
 * onOutputSizeChanged queues a per-pixel step. Each onDraw selects the program, runs every pending
 * task in order, then binds attributes, uniforms and the texture and draws a four-vertex strip.
 */
package gpu.filter;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import shader.BaseFilter;
import util.RawResources;

public final class TextureTransformFilter extends BaseFilter {
    public int textureTransformLocation;
    public int singleStepOffsetLocation;
    // The texture coordinates' transform: identity, so they pass unchanged.
    public final float[] textureTransform = {1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f};

    public TextureTransformFilter() {
        super(
                RawResources.readText(2131820551),
                RawResources.readText(2131820550)
        );
    }

    @Override
    public final void onInit() {
        super.onInit();
        this.textureTransformLocation = GLES20.glGetUniformLocation(this.programId, "textureTransform");
        this.singleStepOffsetLocation = GLES20.glGetUniformLocation(this.programId, "singleStepOffset");
        int paramsLocation = GLES20.glGetUniformLocation(this.programId, "params");
        this.runOnDraw(() -> {
            GLES20.glUniform1f(paramsLocation, 0.0f);
        });
    }

    @Override
    public final void onOutputSizeChanged(int width, int height) {
        int location = this.singleStepOffsetLocation;
        // For a 720 by 1280 output the step is about 0.00278 by 0.00156, and mode 1 uploads it as
        // a vec2.
        float[] value = new float[]{2.0f / (float) width, 2.0f / (float) height};
        this.runOnDraw(new UniformVectorSetter(location, 1, value));
    }

    @Override
    public final void onDraw(int textureId) {
        GLES20.glUseProgram(this.programId);

        // Tasks are drained before the initialized check, so uniforms queued before initialization
        // are still consumed on a frame that then draws nothing.
        while (!((LinkedList) this.pendingTasks).isEmpty()) {
            Runnable runnable = (Runnable) ((LinkedList) this.pendingTasks).removeFirst();
            runnable.run();
        }

        if (!this.initialized) {
            return;
        } else {
            ((Buffer) (FloatBuffer) this.vertexBuffer).position(0);
            GLES20.glVertexAttribPointer(
                    this.positionLocation, 2, GLES20.GL_FLOAT, false, 0, (FloatBuffer) this.vertexBuffer
            );
            GLES20.glEnableVertexAttribArray(this.positionLocation);

            ((Buffer) (FloatBuffer) this.textureCoordinateBuffer).position(0);
            GLES20.glVertexAttribPointer(
                    this.textureCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, (FloatBuffer) this.textureCoordinateBuffer
            );
            GLES20.glEnableVertexAttribArray(this.textureCoordinateLocation);

            GLES20.glUniformMatrix4fv(this.textureTransformLocation, 1, false, this.textureTransform, 0);
            // With textureId -1 nothing is bound here, and the draw samples whatever is already
            // bound to the OES target of unit 0.
            if (textureId != -1) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                // 36197 is the external (OES) texture target
                GLES20.glBindTexture(36197, textureId);
                GLES20.glUniform1i(this.inputTextureLocation, 0);
            }

            // Mode 5 is GL_TRIANGLE_STRIP, so the four vertices form two triangles that cover the
            // quad.
            GLES20.glDrawArrays(
                    5, 0, 4
            );
            GLES20.glDisableVertexAttribArray(this.positionLocation);
            GLES20.glDisableVertexAttribArray(this.textureCoordinateLocation);
            // The OES binding is cleared on the active unit, which is unit 0 whenever the bind
            // above ran.
            GLES20.glBindTexture(36197, 0);
        }
    }
}
