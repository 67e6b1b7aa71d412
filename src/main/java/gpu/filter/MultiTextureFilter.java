/*
 * Filter that binds up to three extra textures, on units 3 onward, next to the input image, and
 * sets a strength uniform to 1. The variant chooses the fragment shader resource and the slot
 * count: variant 1 gets one slot, any other value gets three. In every method the case 0 and
 * default branches run the same code, except in onInitialized, which passes 16 to DeferredTask for
 * variant 0 and 19 for any other variant.
 */
package gpu.filter;

import android.opengl.GLES20;

import shader.BaseFilter;
import task.DeferredTask;
import util.RawResources;

public final class MultiTextureFilter extends BaseFilter {

    private static final String VERTEX_SHADER = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";

    public final int variant;

    public final int[] textureIds;

    public final int[] textureLocations;

    public int strengthLocation;

    public MultiTextureFilter(int variant) {
        super(
                VERTEX_SHADER,
                RawResources.readText(variant == 1 ? 2131820553 : 2131820544)
        );
        this.variant = variant;
        // Any variant other than 1, for example 2, gets three slots here like variant 0 but takes
        // the default branch in onInitialized, so its DeferredTask is built with 19, not 16.
        switch (variant) {
            case 1:
                this.textureIds = new int[]{-1};
                this.textureLocations = new int[]{-1};
                return;
            default:
                this.textureIds = new int[]{-1, -1, -1};
                this.textureLocations = new int[]{-1, -1, -1};
        }
    }

    @Override
    public final void unbindTextures() {
        switch (this.variant) {
            case 0: {
                int index = 0;
                while (true) {
                    // The loop stops at the first -1, so slots must be filled from index 0 without
                    // gaps: with ids {5, -1, 7} only 5 is handled and 7 is never reached.
                    if (index >= this.textureIds.length || this.textureIds[index] == -1) {
                        return;
                    }
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + index);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    index++;
                }
            }
            default: {
                int index = 0;
                while (true) {
                    if (index >= this.textureIds.length || this.textureIds[index] == -1) {
                        return;
                    }
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + index);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    index++;
                }
            }
        }
    }

    @Override
    public final void bindTextures() {
        switch (this.variant) {
            case 0: {
                int index = 0;
                while (true) {
                    if (index >= this.textureIds.length || this.textureIds[index] == -1) {
                        return;
                    }
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + index);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[index]);
                    // Slot i uses unit 3 + i, so with three slots the samplers point at units 3, 4
                    // and 5, and each uniform gets the unit number, not the texture id.
                    GLES20.glUniform1i(this.textureLocations[index], index + 3);
                    index++;
                }
            }
            default: {
                int index = 0;
                while (true) {
                    if (index >= this.textureIds.length || this.textureIds[index] == -1) {
                        return;
                    }
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + index);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[index]);
                    GLES20.glUniform1i(this.textureLocations[index], index + 3);
                    index++;
                }
            }
        }
    }

    @Override
    public final void onInit() {
        switch (this.variant) {
            case 0: {
                super.onInit();
                int[] textureLocations = this.textureLocations;
                int length = textureLocations.length;
                for (int index = 0; index < length; index++) {
                    // Slot 0 maps to inputImageTexture2, so three slots look up inputImageTexture2
                    // to inputImageTexture4. Variant 1 looks up only inputImageTexture2.
                    textureLocations[index] = GLES20.glGetUniformLocation(this.programId, "inputImageTexture" + (index + 2));
                }
                strengthLocation = GLES20.glGetUniformLocation(this.programId, "strength");
                return;
            }
            default: {
                super.onInit();
                int[] textureLocations = this.textureLocations;
                int length = textureLocations.length;
                for (int index = 0; index < length; index++) {
                    textureLocations[index] = GLES20.glGetUniformLocation(this.programId, "inputImageTexture" + (index + 2));
                }
                strengthLocation = GLES20.glGetUniformLocation(this.programId, "strength");
            }
        }
    }

    @Override
    public final void onInitialized() {
        switch (this.variant) {
            case 0: {
                int strengthLocation = this.strengthLocation;
                // The location is copied to a local, so the queued upload uses the value found by
                // onInit even if the field is reassigned later.
                runOnDraw(() -> GLES20.glUniform1f(strengthLocation, 1.0f));
                runOnDraw(new DeferredTask(this, 16));
                return;
            }
            default: {
                int strengthLocation = this.strengthLocation;
                runOnDraw(() -> GLES20.glUniform1f(strengthLocation, 1.0f));
                runOnDraw(new DeferredTask(this, 19));
            }
        }
    }
}
