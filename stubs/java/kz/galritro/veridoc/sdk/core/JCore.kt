// Stand-in for the document recognition SDK's native engine (JCore), which is not rebuilt here: it
// keeps the settings that the capture component gives it and, with no OCR, finds a document on a
// frame by its machine-readable zone (a passport's two MRZ lines) printed as a 2D code, which zxing
// reads from the frame's luma; a frame without one (the camera's plain placeholder) stays
// IN_PROGRESS. A found document is each side done in turn (two-sided: the front, then FINISHED),
// its fields read from the MRZ under the SDK's keys, its pictures (the page and the face) the grey
// frame; an MRZ whose check digits fail is FIELDS_CHECK_FAIL.
package kz.galritro.veridoc.sdk.core

import android.graphics.Path
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ResultPoint
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.atomic.AtomicInteger
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.model.RecognitionWarning
import kz.galritro.veridoc.sdk.ui.RecognitionStatus

object JCore {
    private var documentType: DocumentType = DocumentType.IDENTITY_DOCUMENT
    private var recognitionMode: RecognitionMode = RecognitionMode.TWO_SIDED_DOCUMENT
    private var isAutoDocTypeMode: Boolean = false
    private var isGlareCheckNeeded: Boolean = false
    private var isPhotocopyCheckNeeded: Boolean = false
    private var isTranslitCheckNeeded: Boolean = false
    private var isFaceCheckNeeded: Boolean = false
    private var minCandidatesForMFE: Int = 3

    private val extractedResults = HashMap<String, String>()
    private val fieldsWithErrors = HashMap<String, String>()
    private val recognitionWarnings = ArrayList<RecognitionWarning>()
    private val logs = ArrayList<HashMap<String, String>>()
    private var outline: Array<ResultPoint> = emptyArray()
    private var isFrontSideDone = false

    @Synchronized
    fun resetWholeScan() {
        isFrontSideDone = false
        resetCurrentScan()
    }

    @Synchronized
    fun resetCurrentScan() {
        extractedResults.clear()
        fieldsWithErrors.clear()
        recognitionWarnings.clear()
        logs.clear()
        outline = emptyArray()
    }

    @Synchronized
    fun setDocumentType(documentType: DocumentType) {
        this.documentType = documentType
    }

    @Synchronized
    fun setRecognitionMode(recognitionMode: RecognitionMode) {
        this.recognitionMode = recognitionMode
    }

    @Synchronized
    fun setAutoDocTypeMode(isAutoDocTypeMode: Boolean) {
        this.isAutoDocTypeMode = isAutoDocTypeMode
    }

    @Synchronized
    fun setMinCandidatesForMFE(minCandidates: Int) {
        this.minCandidatesForMFE = minCandidates
    }

    @Synchronized
    fun setIsGlareCheckNeeded(isGlareCheckNeeded: Boolean) {
        this.isGlareCheckNeeded = isGlareCheckNeeded
    }

    @Synchronized
    fun setIsPhotocopyCheckNeeded(isPhotocopyCheckNeeded: Boolean) {
        this.isPhotocopyCheckNeeded = isPhotocopyCheckNeeded
    }

    @Synchronized
    fun setIsTranslitCheckNeeded(isTranslitCheckNeeded: Boolean) {
        this.isTranslitCheckNeeded = isTranslitCheckNeeded
    }

    @Synchronized
    fun setIsFaceCheckNeeded(isFaceCheckNeeded: Boolean) {
        this.isFaceCheckNeeded = isFaceCheckNeeded
    }

    /**
     * Takes one camera frame (NV21 or planar YUV, its luma first) with the region to read inside
     * it; the stand-in reads the whole frame's luma for the document's code.
     */
    @Suppress("UNUSED_PARAMETER")
    @Synchronized
    fun nextImage(
        data: ByteArray,
        frameWidth: Int,
        frameHeight: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        viewAngle: Int,
        yRowStride: Int,
        isNV21: Boolean,
    ): RecognitionStatus {
        val luma = PlanarYUVLuminanceSource(
            data, maxOf(yRowStride, frameWidth), frameHeight, 0, 0, frameWidth, frameHeight, false,
        )
        val code = runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(luma))) }.getOrNull()
        val lines = code?.text?.lines()?.map { it.trim() }
        if (lines == null || lines.size != 2 || lines.any { it.length != 44 } || !lines[0].startsWith("P")) {
            outline = emptyArray()
            return RecognitionStatus.IN_PROGRESS
        }
        outline = code.resultPoints
        readPassportMrz(lines[0], lines[1])
        // The page's pictures as the engine hands them over: the frame (grey), Base64 PNG.
        val picture = pagePicture(data, maxOf(yRowStride, frameWidth), frameWidth, frameHeight)
        extractedResults["original_image"] = picture
        extractedResults["face_picture"] = picture
        if (fieldsWithErrors.isNotEmpty()) return RecognitionStatus.FIELDS_CHECK_FAIL
        if (recognitionMode == RecognitionMode.TWO_SIDED_DOCUMENT && !isFrontSideDone) {
            isFrontSideDone = true
            return RecognitionStatus.SUCCESS_FRONT_SIDE
        }
        isFrontSideDone = false
        return RecognitionStatus.FINISHED
    }

    /**
     * A passport's MRZ (ICAO 9303, two lines of 44): the fields under the keys that the SDK's
     * callers read, and each check digit that fails in fieldsWithErrors.
     */
    private fun readPassportMrz(first: String, second: String) {
        extractedResults.clear()
        fieldsWithErrors.clear()
        val names = first.substring(5).split("<<", limit = 2)
        fun name(value: String) = value.replace('<', ' ').trim()
        fun field(from: Int, to: Int) = second.substring(from, to).trimEnd('<')
        extractedResults["doc_type"] = "43"
        extractedResults["mrz_country"] = first.substring(2, 5).trimEnd('<')
        extractedResults["mrz_last_name"] = name(names[0])
        extractedResults["mrz_first_name"] = name(names.getOrElse(1) { "" })
        extractedResults["last_name"] = extractedResults.getValue("mrz_last_name")
        extractedResults["first_name"] = extractedResults.getValue("mrz_first_name")
        extractedResults["mrz_doc_number"] = field(0, 9)
        extractedResults["mrz_nationality"] = field(10, 13)
        extractedResults["mrz_birth_date"] = field(13, 19)
        extractedResults["mrz_gender"] = field(20, 21)
        extractedResults["mrz_due_date"] = field(21, 27)
        extractedResults["mrz_optional_data"] = field(28, 42)
        mapOf("mrz_doc_number" to 0..9, "mrz_birth_date" to 13..19, "mrz_due_date" to 21..27).forEach { (key, range) ->
            if (checkDigit(second.substring(range.first, range.last)) != second[range.last]) {
                fieldsWithErrors[key] = "check_digit"
            }
        }
    }

    /** The frame's luma as a grey PNG, in Base64. */
    private fun pagePicture(luma: ByteArray, rowStride: Int, width: Int, height: Int): String {
        val image = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_BYTE_GRAY)
        for (y in 0 until height) image.raster.setDataElements(0, y, width, 1, luma.copyOfRange(y * rowStride, y * rowStride + width))
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        return java.util.Base64.getEncoder().encodeToString(png)
    }

    /** ICAO 9303's check digit: weights 7, 3, 1; '<' is 0, letters 10 to 35. */
    private fun checkDigit(value: String): Char = '0' + value.withIndex().sumOf { (i, c) ->
        val v = when (c) {
            in '0'..'9' -> c - '0'
            in 'A'..'Z' -> c - 'A' + 10
            else -> 0
        }
        v * intArrayOf(7, 3, 1)[i % 3]
    } % 10

    /**
     * Fills path with the outline of the document found in the last frame (the corners of its
     * code) and sets length to its number of points; none found leaves both as they are.
     */
    @Synchronized
    fun getPath(path: Path, length: AtomicInteger) {
        outline.forEachIndexed { i, point ->
            if (i == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
        }
        if (outline.isNotEmpty()) {
            path.close()
            length.set(outline.size)
        }
    }

    /** The log events of the last frame; each is handed over once. */
    @Synchronized
    fun getLogs(): List<HashMap<String, String>> {
        val result = ArrayList(logs)
        logs.clear()
        return result
    }

    @Synchronized
    fun getExtractedResults(): HashMap<String, String> = HashMap(extractedResults)

    @Synchronized
    fun getFieldsWithErrors(): HashMap<String, String> = HashMap(fieldsWithErrors)

    @Synchronized
    fun getRecognitionWarnings(): ArrayList<RecognitionWarning> = ArrayList(recognitionWarnings)
}
