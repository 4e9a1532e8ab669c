/*
 * Turns raw image bytes into a shareable content Uri or a Bitmap, and loads remote images into
 * Bitmaps through Coil's shared image loader. The Uri path decodes the bytes, writes them again as
 * PNG into the external cache directory and exposes the file through a FileProvider. The
 * byte-based paths return null instead of throwing.
 */
package kz.talrevia.core.ui.image.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.content.FileProvider
import coil.Coil
import coil.request.ImageRequest
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Default offset for decoding image data from byte arrays.
 */
private const val DATA_OFFSET = 0

/**
 * Maximum quality value used for image compression.
 */
private const val MAX_QUALITY = 100

class DefaultImageManager(
    private val context: Context,
    private val applicationId: String
) : ImageManager {

    override fun getImageUriFromByteArray(byteArray: ByteArray?): Uri? {
        byteArray ?: return null
        return runCatching {
            // Bytes that cannot be decoded give a null bitmap, so compress throws and runCatching
            // turns that into a null result.
            val bitmap = BitmapFactory.decodeByteArray(
                byteArray,
                DATA_OFFSET,
                byteArray.size
            )

            // The name combines the current millisecond with a random UUID, so each call
            // writes to its own file.
            val file = File(
                context.externalCacheDir,
                "${System.currentTimeMillis()}-${UUID.randomUUID()}.png"
            )
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, MAX_QUALITY, outputStream)
                outputStream.flush()
            }

            // The authority must match a FileProvider declared as applicationId plus ".provider";
            // otherwise getUriForFile throws and the method returns null.
            FileProvider.getUriForFile(
                context,
                "$applicationId.provider",
                file
            )
        }.getOrNull()
    }

    override suspend fun preloadImages(imageUrls: List<String>): Map<String, Bitmap?> =
        coroutineScope {
            // Starts one concurrent load per URL and waits for all of them; duplicate URLs
            // collapse into a single map key.
            imageUrls.map { url ->
                async {
                    val request = ImageRequest.Builder(context)
                        .data(url)
                        .build()

                    val result = Coil.imageLoader(context).execute(request)
                    // A load that yields no BitmapDrawable maps its URL to null.
                    val bitmap = result.drawable as? BitmapDrawable
                    url to bitmap?.bitmap
                }
            }.awaitAll().toMap()
        }

    /**
     * Returns null for null input or for bytes BitmapFactory cannot decode; the body itself never
     * suspends.
     */
    override suspend fun convertByteArrayToBitmap(byteArray: ByteArray?): Bitmap? {
        return runCatching {
            byteArray?.let { nonNullByteArray ->
                BitmapFactory.decodeByteArray(
                    nonNullByteArray,
                    DATA_OFFSET,
                    nonNullByteArray.size
                )
            }
        }.getOrNull()
    }
}
