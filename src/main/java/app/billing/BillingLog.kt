package app.billing

import timber.log.Timber

// The decompiled call sites of these two Timber calls kept only the tag; the message text is
// written here from what each site does.
internal fun logI(tag: String) {
    Timber.tag(tag).i("purchase acknowledged")
}

internal fun logD(tag: String) {
    Timber.tag(tag).d("processing purchase")
}
