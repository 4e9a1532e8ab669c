/*
 * Turns a File into a content Uri through FileProvider, with the authority packageName plus
 * FILE_PROVIDER_DIRECTORY_NAME. It returns null when getUriForFile throws, for example for a file
 * outside the provider's configured paths.
 */
package kz.zalvafen.setup.sim.impl.presentation.extention

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

fun File.getFileUriOrNull(context: Context): Uri? {
    return try {
        val packageName = context.applicationContext.packageName
        FileProvider.getUriForFile(
            context,
            "$packageName$FILE_PROVIDER_DIRECTORY_NAME",
            this
        )
    } catch (exception: Exception) {
        return null
    }
}
