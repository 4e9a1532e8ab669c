// Stand-in for the document recognition SDK's native engine (JCore), which is not rebuilt here: it
// keeps the settings that the capture component gives it and recognizes nothing, so every frame
// answers IN_PROGRESS, no outline is found and no fields are read.
package kz.galritro.veridoc.sdk.core

import android.graphics.Path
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

    @Synchronized
    fun resetWholeScan() {
        resetCurrentScan()
    }

    @Synchronized
    fun resetCurrentScan() {
        extractedResults.clear()
        fieldsWithErrors.clear()
        recognitionWarnings.clear()
        logs.clear()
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
     * Takes one camera frame with the region to read inside it. There is no engine to read it, so
     * the scan stays in progress.
     */
    @Suppress("UNUSED_PARAMETER")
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
    ): RecognitionStatus = RecognitionStatus.IN_PROGRESS

    /**
     * Fills path with the outline of the document found in the last frame and sets length to its
     * number of points; no outline is found, so both are left as they are.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getPath(path: Path, length: AtomicInteger) {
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
