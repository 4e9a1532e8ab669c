/*
 * Copies a downloaded response body into the app's cache directory on the IO dispatcher. It
 * returns a FileProvider content URI string for that file, or null if the copy fails. The
 * authority is packageName plus ".provider", so it must match a provider declared for the app.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.utils

import android.content.Context
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class FileHelper(private val context: Context) {

    suspend fun saveToCacheAndOpen(body: ResponseBody, fileName: String): String? {
        // Write failures yield null; the URI is built only for a saved file
        val file = withContext(Dispatchers.IO) {
            runCatching {
                // A cached file with the same name is overwritten.
                val file = File(context.cacheDir, fileName)

                body.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }

                file
            }.getOrNull()
        } ?: return null

        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            file
        ).toString()
    }
}
