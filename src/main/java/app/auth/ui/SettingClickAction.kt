/*
 * Maps an integer setting type to one action, so one instance can serve as a settings row's
 * callback. Most branches start an activity from the given context, either a web page, a share
 * sheet, a review request or a support mail, and any other type shows a toast in a new main-thread
 * coroutine. Nothing is stored between calls, so the same instance can be invoked repeatedly.
 */
package app.auth.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import app.gallery.SaveSuccessToast
import app.util.AppReview
import app.util.DeviceInfo as SlotNavigator
import app.util.SupportMailer
import app.utils.findActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements a no-argument function so it can be passed directly as the click callback of a
 * settings row.
 */
class SettingClickAction(
    private val context: Context,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        val item = context
        // Several codes share behaviour: 0, 5 and 7 open one page; 1, 6 and 8 open another; 2 and
        // 9 request a review; 3 and 10 share the store link. Unlisted codes, including negatives,
        // fall through to the toast.
        when (type) {
            0 -> {
                try {
                    ContextCompat.startActivity(
                        item,
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://vendor.example/policies/#tos")
                        ).apply {
                            // A context that is not an Activity can only start an activity with a
                            // new-task flag, so every page-opening branch sets it.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        null
                    )
                } catch (e: Exception) {
                    // A failure such as a missing browser only prints the stack trace, so the
                    // click silently does nothing.
                    e.printStackTrace()
                }
            }

            // Same as type 0 but for a different page.
            1 -> {
                try {
                    ContextCompat.startActivity(
                        item,
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://vendor.example/policies/")
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Unlike the page branches, this call is not wrapped in try, so an exception from
            // finding the activity or requesting the review reaches the caller.
            2 -> {
                AppReview.request(
                    item.findActivity()
                )
            }

            // Builds a plain-text send intent whose message embeds this app's package name in a
            // store link, for example id=com.x for package com.x.
            3 -> {
                try {
                    val pkg = item.packageName
                    val share = Intent()
                    share.setAction(Intent.ACTION_SEND)
                    share.putExtra(
                        Intent.EXTRA_TEXT,
                        "Check out the App at: https://play.google.com/store/apps/details?id=$pkg"
                    )
                    share.setType("text/plain")
                    // Starts the intent without a chooser or a new-task flag; a failure is printed
                    // and swallowed.
                    item.startActivity(share)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Composes a support mail whose subject contains the installed version name and whose
            // body is the device information built from the context.
            4 -> {
                // Not inside try, so a failure to look up the package info reaches the caller.
                val currentVersion = item.packageManager.getPackageInfo(item.packageName, 128).versionName
                SupportMailer.send(
                    item,
                    "[Android] Camera Events $currentVersion - Support",
                    SlotNavigator.buildDeviceInfo(item)
                )
            }

            // Same behaviour as type 0.
            5 -> {
                try {
                    ContextCompat.startActivity(
                        item,
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://vendor.example/policies/#tos")
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Same behaviour as type 1.
            6 -> {
                try {
                    ContextCompat.startActivity(
                        item,
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://vendor.example/policies/")
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Same behaviour as type 0.
            7 -> {
                try {
                    ContextCompat.startActivity(
                        item,
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://vendor.example/policies/#tos")
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Same behaviour as type 1.
            8-> {
                try {
                    ContextCompat.startActivity(
                        item,
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://vendor.example/policies/")
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        },
                        null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Same behaviour as type 2.
            9 -> {
                AppReview.request(
                    item.findActivity()
                )
            }

            // Same behaviour as type 3.
            10 -> {
                try {
                    val pkg = item.packageName
                    val share = Intent()
                    share.setAction(Intent.ACTION_SEND)
                    share.putExtra(
                        Intent.EXTRA_TEXT,
                        "Check out the App at: https://play.google.com/store/apps/details?id=$pkg"
                    )
                    share.setType("text/plain")
                    item.startActivity(share)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // Runs SaveSuccessToast as a suspending block on the main dispatcher, with the
                // launched coroutine's scope as its receiver.
                CoroutineScope(Dispatchers.Main).launch {
                    (SaveSuccessToast(item, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }
    }
}
