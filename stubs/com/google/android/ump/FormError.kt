// Stand-in for com.google.android.ump.FormError (user-messaging-platform), which is not served by Maven Central. Error code and message.
package com.google.android.ump

class FormError(
    val errorCode: Int,
    val message: String,
)
