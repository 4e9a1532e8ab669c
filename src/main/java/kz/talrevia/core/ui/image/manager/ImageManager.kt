/*
 * Declares image operations: turning bytes into a content Uri or Bitmap, and preloading URLs into
 * Bitmaps keyed by URL.
 */
package kz.talrevia.core.ui.image.manager

import android.graphics.Bitmap
import android.net.Uri

interface ImageManager {
    fun getImageUriFromByteArray(byteArray: ByteArray?): Uri?
    suspend fun preloadImages(imageUrls: List<String>): Map<String, Bitmap?>
    suspend fun convertByteArrayToBitmap(byteArray: ByteArray?): Bitmap?
}
