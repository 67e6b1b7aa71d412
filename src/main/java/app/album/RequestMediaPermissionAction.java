/*
 * No-argument action that asks for permissions through one ActivityResultLauncher, choosing what
 * to request by kind and by the running Android SDK level. Kind 0 passes the camera permission
 * name; kind 1 passes an array of media read permissions; any other kind passes a single media or
 * storage read permission.
 */
package app.album;

import android.os.Build;

public final class RequestMediaPermissionAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final androidx.activity.result.ActivityResultLauncher launcher;

    public RequestMediaPermissionAction(androidx.activity.result.ActivityResultLauncher launcher, int kind) {

        this.kind = kind;

        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {

        switch (kind) {

            case 0 -> {

                this.launcher.launch("android.permission.CAMERA");

                return kotlin.Unit.INSTANCE;
            }

            case 1 -> {

                int sdkInt = Build.VERSION.SDK_INT;

                androidx.activity.result.ActivityResultLauncher permissionLauncher;

                // The 34 check comes first because 34 also passes the 33 test; for example SDK 33
                // gets the two READ_MEDIA names and SDK 32 only READ_EXTERNAL_STORAGE.
                if (sdkInt >= 34) {

                    permissionLauncher = this.launcher;

                    permissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES", "android" +
                            ".permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});
                } else if (sdkInt >= 33) {

                    permissionLauncher = this.launcher;

                    permissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES", "android" +
                            ".permission.READ_MEDIA_VIDEO"});
                } else {

                    permissionLauncher = this.launcher;

                    permissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                }

                return kotlin.Unit.INSTANCE;
            }

            default -> {

                String permission = "android.permission.READ_EXTERNAL_STORAGE";

                // Below 33 this branch keeps READ_EXTERNAL_STORAGE; 33 and above, including 34,
                // use READ_MEDIA_IMAGES alone.
                if (Build.VERSION.SDK_INT >= 33) {

                    permission = "android.permission.READ_MEDIA_IMAGES";
                }

                this.launcher.launch(permission);

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
