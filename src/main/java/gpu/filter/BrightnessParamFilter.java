/*
 * Brightness filter that looks up three uniforms once the base program exists and hands their
 * uploads to runOnDraw instead of setting them at once. The singleStepOffset upload is queued
 * again on every size change.
 */
package gpu.filter;

import android.opengl.GLES20;

import shader.BaseFilter;

public final class BrightnessParamFilter extends BaseFilter {

    public int singleStepOffsetLocation;

    public int paramsLocation;

    public int brightnessLocation;

    public float brightness;

    public BrightnessParamFilter(
            String vertexShader,
            String fragmentShader
    ) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public final void onInit() {
        super.onInit();
        this.paramsLocation = GLES20.glGetUniformLocation(this.programId, "params");
        this.brightnessLocation = GLES20.glGetUniformLocation(this.programId, "brightness");
        this.singleStepOffsetLocation = GLES20.glGetUniformLocation(this.programId, "singleStepOffset");
        float[] value = new float[]{1.0f, 1.0f, 0.1f, 0.1f};
        int paramsLocation = this.paramsLocation;
        this.runOnDraw(new UniformVectorSetter(paramsLocation, 0, value));
        // Maps brightness to an offset of up to ±0.3: 0.5 gives 0, 1.0 gives 0.3 and 0 gives -0.3.
        // The result is captured here, so later changes to brightness have no effect until onInit
        // runs again.
        float value2 = (this.brightness + -0.5f) * 0.6f;
        int location = this.brightnessLocation;
        runOnDraw(() -> GLES20.glUniform1f(location, value2));
    }

    @Override
    public final void onOutputSizeChanged(int width, int height) {
        int location = this.singleStepOffsetLocation;
        // For a 1080 by 1920 output this uploads about 0.00185 and 0.00104, and mode 1 sends them
        // as a vec2.
        float[] value = new float[]{2.0f / width, 2.0f / height};
        runOnDraw(new UniformVectorSetter(location, 1, value));
    }
}
