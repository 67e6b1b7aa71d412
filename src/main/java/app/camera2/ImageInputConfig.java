/*
 * Declares option keys for the input image format (int) and dynamic range (D.w_2), plus a default
 * getter that reads the format and unboxes it to int.
 */
package app.camera2;

import F.Z_2;
import F.c_2;

public interface ImageInputConfig extends Z_2 {

    c_2 inputFormatOption = createInputFormatOption();

    c_2 inputDynamicRangeOption =
            new c_2(null, D.w_2.class, "camerax.core.imageInput.inputDynamicRange");

    static c_2 createInputFormatOption() {
        return new c_2(null, int.class, "camerax.core.imageInput.inputFormat");
    }

    default int getInputFormat() {
        return (Integer) retrieveValue(inputFormatOption);
    }
}
