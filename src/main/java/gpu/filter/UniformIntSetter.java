/*
 * Runnable that uploads the integer 1 to one uniform location when run, with no way to choose
 * another value.
 */
package gpu.filter;

import android.opengl.GLES20;

public final class UniformIntSetter implements Runnable {


    public final int location;
    public final int value;

    public UniformIntSetter(int location) {
        this.location = location;
        this.value = 1;
    }

    @Override
    public final void run() {
        GLES20.glUniform1i(this.location, this.value);
    }

}
