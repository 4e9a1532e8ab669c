/*
 * Converts bitmaps to JPEG bytes under a size limit, rotates them by an EXIF orientation code, and
 * reads an image file into Base64 text.
 */
package kz.evtedor.talrevia.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Starts from a JPEG at quality 80, and only if that exceeds maxFileSize re-encodes at 90, 75, 60,
 * 45, 30, 15 and finally 0. It stops at the first result strictly smaller than the limit, and the
 * result can still exceed the limit after the quality 0 pass.
 */
fun compressBitmap(originalBitmap: Bitmap, maxFileSize: Int): ByteArray {
    var byteArray = getByteArray(originalBitmap)
    if (byteArray.size > maxFileSize) {
        var targetSize = maxFileSize
        var quality = 105
        val outputStream = ByteArrayOutputStream()
        // Each pass recompresses the previous result with a lower quality
        while (targetSize >= maxFileSize && quality > 5) {
            outputStream.use {
                it.flush()
                it.reset()
            }
            quality -= 15
            // Decoding the previous pass's bytes, not the original bitmap, means JPEG losses
            // compound from pass to pass.
            val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            byteArray = outputStream.toByteArray()
            targetSize = byteArray.size
        }
    }
    return byteArray
}

private fun getByteArray(bitmap: Bitmap): ByteArray {
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
    return stream.toByteArray()
}

fun getImageWithOrientation(bitmap: Bitmap, orientation: Int): Bitmap {
    return when (orientation) {
        // Only the three rotation codes are handled; flip, transpose and undefined codes return
        // the same bitmap.
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90F)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180F)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270F)
        else -> bitmap
    }
}

fun rotateImage(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    // Builds a new filtered bitmap; for 90 and 270 degrees its width and height are swapped.
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
}

fun getBase64ImageFromFile(path: String?): String {
    // A null or empty path yields an empty string; otherwise the file is re-encoded as JPEG at
    // quality 100, and Base64.DEFAULT wraps the output into lines.
    return if (path.isNullOrEmpty()) {
        ""
    } else {
        val bitMap = BitmapFactory.decodeFile(path)
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        Base64.encodeToString(byteArray, Base64.DEFAULT)
    }
}
