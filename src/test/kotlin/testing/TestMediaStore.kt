/*
 * Backs the provider with an in-memory SQLite database, since create(null) opens no file. insert
 * adds a row to the files table and returns the given URI with the new row id appended. query
 * hands projection, selection, arguments and sort to SQLite unchanged. openFile takes the URI's
 * last segment as the row id, reads that row's _data path and opens the file read-only, whatever
 * mode is asked. Delete and update change nothing and report 0 rows.
 */
package testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/** The device's media for tests (register it under MediaStore.AUTHORITY): one SQLite table of files, inserted and queried; a row's content is its _data file. */
class TestMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, relative_path TEXT, _display_name TEXT, bucket_id INTEGER," +
            " date_modified INTEGER, datetaken INTEGER, bucket_display_name TEXT, duration TEXT, mime_type TEXT, is_trashed INTEGER DEFAULT 0)")
        return true
    }

    /**
     * On a fresh table the first row gets id 1, so the returned URI ends in /1 and openFile can
     * resolve it from its last segment.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("files", null, values))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        db.query("files", projection, selection, args, null, null, sort)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        db.query("files", arrayOf("_data"), "_id = ?", arrayOf(uri.lastPathSegment), null, null, null).use {
            it.moveToFirst()
            ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY)
        }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
