/*
 * Renders strings into square black-and-white QR bitmaps whose pixel size comes from fixed dp
 * constants.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.qr

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import kotlin.math.roundToInt

private const val QR_HEIGHT: Int = 140

private const val QR_WIDTH: Int = 140

/**
 * Draws a string as a black-on-white QR code bitmap of QR_WIDTH x QR_HEIGHT dp.
 */
internal object QrCodeGenerator {

    /**
     * Computed once from the system display density; for example, density 2.75 gives 140 * 2.75 =
     * 385 px per side.
     */
    private val width = (Resources.getSystem().displayMetrics.density * QR_WIDTH).roundToInt()
    private val height = (Resources.getSystem().displayMetrics.density * QR_HEIGHT).roundToInt()

    fun encodeStringAsBitmap(qrString: String): Bitmap {
        // MARGIN 1 keeps a quiet zone one module wide; the bitmap below takes its size from the
        // returned matrix, not from width and height.
        val bitMatrix: BitMatrix = QRCodeWriter().encode(
            qrString,
            BarcodeFormat.QR_CODE,
            width,
            height,
            mapOf<EncodeHintType, Any>(EncodeHintType.MARGIN to 1)
        )
        val matrixWidth = bitMatrix.width
        val matrixHeight = bitMatrix.height
        val pixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0 until matrixHeight) {
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                // Row-major fill: pixel (x, y) goes to index y * matrixWidth + x, the layout
                // setPixels reads with stride matrixWidth.
                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        return bitmap
    }
}
