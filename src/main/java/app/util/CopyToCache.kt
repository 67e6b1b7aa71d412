package app.util

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.UUID

/** Copies what uri holds into the cache folder dir and gives the copy's file Uri; null when it can't be read. */
fun copyToCache(context: Context, uri: Uri, dir: String): Uri? = runCatching {
    // Each call uses a random file name, so copies don't overwrite each other.
    val file = File(File(context.cacheDir, dir).apply { mkdirs() }, UUID.randomUUID().toString())
    // A null stream throws at !!, and runCatching turns that into a null result.
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    Uri.fromFile(file)
}.getOrNull()
