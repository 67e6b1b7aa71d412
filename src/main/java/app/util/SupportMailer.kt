package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

/**
 * The support e-mail of the settings' "Contact us" (missing from the tree; written from its
 * caller, app.auth.ui.SettingClickAction): a mail app opens with the subject and the body.
 */
object SupportMailer {
    private const val ADDRESS = "support@vendor.example"

    fun send(context: Context, subject: String, body: String) {
        // ACTION_SENDTO with a mailto: Uri limits the choice to mail apps. The address goes in
        // EXTRA_EMAIL.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(ADDRESS))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        try {
            // NEW_TASK lets a non-Activity context start the intent. With no mail app the
            // exception is only printed and nothing opens.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * The device details of the support e-mail, moved here from the companion of app.camera4.SlotNavigator
 * (getDeviceInfo), where the build had merged it into a class that does not compile yet.
 */
object DeviceInfo {
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun buildDeviceInfo(context: Context): String {
        // Throws NameNotFoundException only if the app's own package can't be found.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
        // Each line carries eight spaces of indent. trimIndent below strips them and drops the
        // blank first and last lines, leaving lines like "Brand: x," and a trailing newline.
        val builder = StringBuilder("\n        Device Type: ").append(Build.DEVICE)
            .append(",\n        App Version: ").append(packageInfo.versionName).append(",\n        Build Version: ")
        val sdkInt = Build.VERSION.SDK_INT
        // longVersionCode exists from API 28, so older versions read versionCode.
        return builder.append(if (sdkInt >= 28) packageInfo.longVersionCode else packageInfo.versionCode)
            .append(",\n        Device Model: ").append(Build.MODEL)
            .append(",\n        OS version: ").append(sdkInt).append(",\n        Brand: ").append(Build.BRAND)
            .append(",\n        Manufacturer: ").append(Build.MANUFACTURER).append(",\n        \n    ")
            .toString().trimIndent()
    }
}
