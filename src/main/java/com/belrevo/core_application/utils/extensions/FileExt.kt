package com.belrevo.core_application.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Writes the bytes into the app's files folder under fileName and returns the file's path (an
 * empty path when there are no bytes).
 */
fun Context.saveFile(bytes: ByteArray?, fileName: String): String {
    bytes ?: return ""
    val file = File(filesDir, fileName)
    file.writeBytes(bytes)
    return file.absolutePath
}

/**
 * Offers the file to other apps through the app's FileProvider.
 */
fun Activity.shareFile(file: File, authority: String, mimeType: String) {
    val uri = FileProvider.getUriForFile(this, authority, file)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = mimeType
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(intent, null))
}
