/*
 * Deletes the file at a Uri's path, logging only when an existing file fails to delete.
 */
package kz.evtedor.talrevia.utils

import android.net.Uri
import java.io.File
import timber.log.Timber

fun deleteFileByUri(pictureUri: Uri) {
    val file = File(pictureUri.path)
    if (file.exists()) {
        if (!file.delete()) {
            Timber.tag("APP_TIMBER_TAG").e("Picture not deleted")
        }
    }
}
