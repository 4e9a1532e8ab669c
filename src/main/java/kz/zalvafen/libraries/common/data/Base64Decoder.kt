/*
 * Decodes a Base64 string and writes the bytes to a named file in the app cache directory,
 * replacing any file of that name, then returns that file.
 */
package kz.zalvafen.libraries.common.data

import android.content.Context
import android.util.Base64

import java.io.File
import java.io.FileOutputStream

public class Base64Decoder(private val context: Context) {

    public fun decodeToFile(base64String: String, fileName: String): File {
        // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException before any
        // file is created.
        val imageBytes = Base64.decode(base64String, 0)
        val file = File(context.cacheDir, fileName)
        FileOutputStream(file).use {
            it.write(imageBytes)
            it.flush()
            it.close()
        }
        return file
    }
}
