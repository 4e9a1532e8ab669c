/*
 * Renders a string as a QR code bitmap. ZXing encodes it into a bit matrix at a fixed pixel size,
 * and each matrix cell is then copied into an ARGB bitmap, black where set and white otherwise.
 */
package kz.zalvafen.mfs.finance.impl.presentation.qr

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import kotlin.math.roundToInt

object QrCodeGenerator {

    // QR size in dp converted to pixels
    private val width = (Resources.getSystem().displayMetrics.density * QR_WIDTH).roundToInt()
    /**
     * Both sizes are computed once, when the object is first used, e.g. 232 dp at density 2.75
     * gives 638 px.
     */
    private val height = (QR_HEIGHT * Resources.getSystem().displayMetrics.density).roundToInt()

    fun encodeStringAsBitmap(qrString: String): Bitmap {
        // MARGIN 1 leaves a one-module quiet zone around the code.
        val bitMatrix: BitMatrix = QRCodeWriter().encode(
            qrString,
            BarcodeFormat.QR_CODE,
            width,
            height,
            mapOf<EncodeHintType, Any>(EncodeHintType.MARGIN to 1)
        )

        // The bitmap takes the matrix's own size, which ZXing can make larger than requested when
        // the code needs more modules.
        val matrixWidth = bitMatrix.width
        val matrixHeight = bitMatrix.height
        val pixels = IntArray(matrixWidth * matrixHeight)

        for (point in 0 until matrixHeight) {
            // Pixels are stored row by row, and row y starts at y * matrixWidth, matching the
            // stride passed to setPixels.
            val offset = point * matrixWidth
            for (second in 0 until matrixWidth) {
                pixels[offset + second] = if (bitMatrix.get(second, point))
                    Color.BLACK else Color.WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        return bitmap
    }
}
