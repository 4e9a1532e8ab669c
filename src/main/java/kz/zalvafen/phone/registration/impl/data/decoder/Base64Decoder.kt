/*
 * Writes Base64 text as bytes to a file in the app cache directory and returns that file.
 */
package kz.zalvafen.phone.registration.impl.data.decoder

import android.content.Context
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Base64Decoder(private val context: Context) {

    @Throws(IOException::class)
    fun decodeToFile(base64String: String, fileName: String): File {
        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, before any
        // file is created.
        val bytes = Base64.decode(base64String, Base64.DEFAULT)
        val file = File(context.cacheDir, fileName)
        // An existing cache file with the same name is overwritten.
        val stream = FileOutputStream(file)
        stream.write(bytes)
        stream.flush()
        stream.close()
        return file
    }
}
