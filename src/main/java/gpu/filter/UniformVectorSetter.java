/*
 * Uploads a float array to one uniform location as a single vector when run. FloatBuffer.wrap
 * shares the array rather than copying it, so the upload sends whatever the array holds at that
 * moment.
 */
package gpu.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

// Mode 0 uploads the values as a vec4, any other mode as a vec2.
public final class UniformVectorSetter implements Runnable {

    public final int vectorSize;

    public final int location;

    public final float[] values;

    public UniformVectorSetter(
            int location,
            int vectorSize,
            float[] values
    ) {
        this.vectorSize = vectorSize;
        this.location = location;
        this.values = values;
    }

    @Override
    public final void run() {
        switch (this.vectorSize) {
            case 0: {
                FloatBuffer buffer = FloatBuffer.wrap(this.values);
                // With a count of 1 only the first four floats are sent, so any extra values are
                // ignored.
                GLES20.glUniform4fv(this.location, 1, buffer);
                break;
            }
            default: {
                FloatBuffer buffer = FloatBuffer.wrap(this.values);
                GLES20.glUniform2fv(this.location, 1, buffer);
                break;
            }
        }
    }
}
