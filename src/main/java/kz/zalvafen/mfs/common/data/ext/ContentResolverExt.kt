/*
 * Wraps the platform ContentResolver query with defaulted parameters so callers pass only what
 * they need by name, while the platform call still receives selection before selectionArgs.
 */
package kz.zalvafen.mfs.common.data.ext

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

fun ContentResolver.query(
    uri: Uri,
    projection: Array<String>? = null,
    selectionArgs: Array<String>? = null,
    selection: String? = null,
    sortOrder: String? = null,
): Cursor? {
    return query(uri, projection, selection, selectionArgs, sortOrder)
}
