/*
 * Saves a bitmap as a PNG under the app's cache directory and returns the file. The .provider
 * suffix defined here is also used to build the FileProvider authority.
 */
package kz.zalvafen.setup.sim.impl.presentation.extention

import android.content.Context
import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream

/**
 * PNG is lossless, so Bitmap.compress ignores this quality value.
 */
private const val IMAGE_SIZE = 90

const val FILE_PROVIDER_DIRECTORY_NAME = ".provider"

private const val QR_FILE_NAME = "esim_qr_image.png"

private const val IMAGES_DIRECTORY_NAME = "images"

fun Bitmap.saveAsFile(context: Context): File {
    val qrInternalFile = File(context.cacheDir, IMAGES_DIRECTORY_NAME).apply {
        mkdirs()
    }
    // The file name is fixed, so each call overwrites the image from the previous one.
    return File(qrInternalFile, QR_FILE_NAME).also {
        FileOutputStream(it).apply {
            compress(Bitmap.CompressFormat.PNG, IMAGE_SIZE, this)
            flush()
            close()
        }
    }
}
