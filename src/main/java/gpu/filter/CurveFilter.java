/*
 * Curve filter that samples up to two extra textures, on texture units 3 and 4, next to the input
 * image. An id of -1 marks a slot as empty, and both bindTextures and unbindTextures skip an empty
 * slot, leaving its binding and uniform untouched. The fragment shader is read from a raw
 * resource, and the vertex shader copies position and texture coordinates through unchanged.
 */
package gpu.filter;

import android.opengl.GLES20;

import shader.BaseFilter;
import task.DeferredTask;
import util.RawResources;

public final class CurveFilter extends BaseFilter {

    private static final String VERTEX_SHADER = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";

    public int curveLocation;
    public final int[] textureIds = new int[]{-1};
    public int secondTextureId = -1;
    public int lookupLocation;

    public CurveFilter() {
        super(
                VERTEX_SHADER,
                RawResources.readText(2131820554)
        );
    }

    @Override
    public final void unbindTextures() {
        if (this.textureIds[0] != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // Switching back to unit 0 makes later glBindTexture calls that do not pick their own
            // unit act on unit 0 instead of unit 3.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        }
        if (this.secondTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        }
    }

    @Override
    public final void bindTextures() {
        if (this.textureIds[0] != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[0]);
            // A sampler uniform takes the unit number, here 3, not the texture id.
            GLES20.glUniform1i(this.curveLocation, 3);
        }
        if (this.secondTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.secondTextureId);
            GLES20.glUniform1i(this.lookupLocation, 4);
        }
    }

    @Override
    public final void onInit() {
        super.onInit();
        this.curveLocation = GLES20.glGetUniformLocation(this.programId, "curve");
        this.lookupLocation = GLES20.glGetUniformLocation(this.programId, "");
        int lowPerformanceLocation = GLES20.glGetUniformLocation(this.programId, "lowPerformance");
        // UniformIntSetter always uploads 1, so lowPerformance is set to 1 here.
        runOnDraw(new UniformIntSetter(lowPerformanceLocation));
    }

    @Override
    public final void onInitialized() {
        runOnDraw(new DeferredTask(this, 20));
    }
}
