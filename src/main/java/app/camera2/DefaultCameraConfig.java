/*
 * Builds one fixed z_2 configuration at construction time: empty surface and stage lists, options
 * from an empty builder, -1 in the int slot, the f_2.e frame-rate range, false, and a k0_2 copied
 * entry by entry from V_2.a().
 */
package app.camera2;

import F.U_2;
import F.V_2;
import F.W_2;
import F.f_2;
import F.k0_2;
import F.z_2;

import android.util.ArrayMap;
import android.util.Range;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class DefaultCameraConfig {
    public final z_2 config;

    public DefaultCameraConfig() {
        Set validatingBuilder = new HashSet();
        U_2 resultBuilder = U_2.c();

        Range<Integer> targetFrameRateForConfig = f_2.e;
        ArrayList captureStages = new ArrayList();
        k0_2 baseConfig = V_2.a();
        Object defaultOption = z_2.i;
        ArrayList requiredCaptureRequestConfigs = new ArrayList(validatingBuilder);
        W_2 implementationOptions = W_2.a(resultBuilder);
        ArrayList nonRepeatingCaptureStages = new ArrayList(captureStages);
        k0_2 userOptions = k0_2.b;

        ArrayMap<Object, Object> arrayMap = new ArrayMap();
        // Copying into a new ArrayMap gives the config its own map, apart from the one V_2.a()
        // returned.
        for (String key : (Set<String>) baseConfig.a.keySet()) {
            Object mOptions = baseConfig.a.get(key);
            arrayMap.put(key, mOptions);
        }
        k0_2 merged = new k0_2(arrayMap);

        this.config = new z_2(requiredCaptureRequestConfigs, implementationOptions, -1,
                targetFrameRateForConfig, nonRepeatingCaptureStages, false, merged, null);
    }
}
