// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), whose native library is not served here:
// the same calls done in Kotlin. Full frames (NV21) are kept in memory by their number; a cut is the
// region of a kept frame as a Base64 JPEG (of its luma: grey).
package kz.galritro.verilive.sdk.nativeMethods

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

object NativeMethod {

    private const val JPEG_QUALITY = 90

    private class FullFrame(val image: ByteArray, val width: Int, val height: Int, val rotation: Int)

    private val frames = HashMap<Int, FullFrame>()

    @JvmStatic
    @Synchronized
    fun JSaveFullFrame(image: ByteArray, width: Int, height: Int, rotation: Int, frameNum: Int) {
        frames[frameNum] = FullFrame(image.copyOf(), width, height, rotation)
    }

    /**
     * Returns an empty string when the frame was not saved. roiWidth is the width the server wants
     * for the cut; the region is sent as it is.
     */
    @JvmStatic
    @Synchronized
    fun JGetFrameCut(frameNum: Int, roiWidth: Int, left: Int, right: Int, top: Int, bottom: Int): String {
        val frame = frames[frameNum] ?: return ""
        val region = Rect(
            left.coerceIn(0, frame.width),
            top.coerceIn(0, frame.height),
            right.coerceIn(0, frame.width),
            bottom.coerceIn(0, frame.height),
        )
        if (region.isEmpty) return ""
        // The region's luma (the NV21 frame's first plane) as a grey picture.
        val pixels = IntArray(region.width() * region.height()) { i ->
            val luma = frame.image[(region.top + i / region.width()) * frame.width + region.left + i % region.width()].toInt() and 0xFF
            Color.rgb(luma, luma, luma)
        }
        val output = ByteArrayOutputStream()
        Bitmap.createBitmap(pixels, region.width(), region.height(), Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output)
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
    }

    @JvmStatic
    @Synchronized
    fun JDeleteFullFrame(frameNum: Int) {
        frames.remove(frameNum)
    }

    /**
     * 0 when the path exists, -1 when it doesn't.
     */
    @JvmStatic
    fun JPathReallyExist(path: String): Int = if (File(path).exists()) 0 else -1
}
