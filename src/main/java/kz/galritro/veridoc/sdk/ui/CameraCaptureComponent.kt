/*
 * Shows a camera preview, feeds each frame to the JCore recognizer and draws scanning progress and
 * results over an overlay view. CameraX is used on devices with more than four cores and Android
 * 10 or newer: a Preview plus an ImageAnalysis use case whose VeriAnalyzer runs on a single-thread
 * executor. Otherwise, or when CameraX fails, the legacy cameraView frame processor is used. Both
 * paths copy the frame into one YUV byte array, measure croppingRegion from the overlay and call
 * handleRecognition, which asks JCore for a status and blocks later frames once the status is
 * final. It then posts the UI update to the main thread, which chooses texts, the result effect,
 * an optional SaaS upload and the listener callbacks. Callers set a listener, configure document
 * type and checks, then call start(); after a final result, retry() followed by start() resumes
 * scanning.
 */
package kz.galritro.veridoc.sdk.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.media.Image
import android.os.Build
import android.os.Parcelable
import android.text.Html.fromHtml
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.applyDimension
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPoint
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import kz.galritro.veridoc.sdk.R
import kz.galritro.veridoc.sdk.core.JCore
import kz.galritro.veridoc.sdk.databinding.V2CameraCaptureComponentLayoutBinding
import kz.galritro.veridoc.sdk.dependency.ICameraCaptureListener
import kz.galritro.veridoc.sdk.model.DocumentSide
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.Language
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.model.RecognitionWarning
import kz.galritro.veridoc.sdk.model.SavedState
import kz.galritro.veridoc.sdk.saas.NetworkConfig
import kz.galritro.veridoc.sdk.saas.SaasRepository
import kz.galritro.veridoc.sdk.saas.TransactionInfoMode
import kz.galritro.veridoc.sdk.saas.VeridocApiException
import kz.galritro.veridoc.sdk.utils.GeometricUtils
import kz.galritro.veridoc.sdk.utils.ResourcesUtils
import kz.galritro.veridoc.sdk.utils.ResourcesUtils.Companion.getLocaleStringResource
import kz.galritro.veridoc.sdk.utils.ResourcesUtils.Companion.isLandscapeScreenOrientation

/**
 * A RelativeLayout subclass with the (Context, AttributeSet) constructor, so it can be declared in
 * XML layouts. All camera, recognizer and UI state lives here, and JCore is driven through
 * static-style calls, so the recognizer state is shared by every call made from this component.
 */
public class CameraCaptureComponent(context: Context, attrs: AttributeSet?): RelativeLayout(context, attrs) {
    companion object {
        private val TAG: String? = CameraCaptureComponent::class.simpleName
        /**
         * Reference ratios for choosing the CameraX preview aspect ratio. The preview's long/short
         * side ratio is compared with both values, and the closer one wins.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
        /**
         * Side that every two-sided scan starts with. It is applied again in init, and FINISHED or
         * CROSS_SIDE_CHECK_FAIL results return to it.
         */
        private val FIRST_SIDE_TO_RECOGNIZE = DocumentSide.FRONT
        /**
         * Status text view heights in dp, converted to pixels in landscape only: the large height
         * while an error is shown, the small height when returning to scanning.
         */
        private const val K_STATUS_TEXTVIEW_HEIGHT_LARGE = 45
        /**
         * Milliseconds that a success result stays on screen before postDelayed either reports
         * success or restarts for the back side.
         */
        private const val K_RESULT_DISPLAY_TIME = 1800
        public const val K_STATUS_TEXTVIEW_HEIGHT_SMALL = 30
    }

    /**
     * Null only until init calls setDocumentType(IDENTITY_DOCUMENT). Many branches compare against
     * KG_ID to choose KG-specific strings.
     */
    private var documentType: DocumentType? = null
    /**
     * Chooses the status text logic in invalidateStatusLayout. setDocumentType forces SINGLE_IMAGE
     * for types other than IDENTITY_DOCUMENT and KG_ID, and only setRecognitionMode can set it
     * back.
     */
    private var recognitionMode: RecognitionMode = RecognitionMode.TWO_SIDED_DOCUMENT
    /**
     * Side that the status text asks for. handleRecognition moves it to BACK after
     * SUCCESS_FRONT_SIDE and back to FRONT after FINISHED or CROSS_SIDE_CHECK_FAIL.
     */
    private var currentRecognitionSide: DocumentSide? = FIRST_SIDE_TO_RECOGNIZE
    private var isGlareCheckNeeded: Boolean = false
    private var isPhotocopyCheckNeeded: Boolean = false
    private var isTranslitCheckNeeded: Boolean = false
    private var isAutoDocTypeMode: Boolean = false
    private var isFaceCheckNeeded: Boolean = false
    /**
     * True between the camera being opened in start() and closed in stop(). It keeps start() from
     * reopening an open camera and stop() from closing twice.
     */
    private var started: Boolean = false
    internal var language: Language = Language.DEFAULT
    private var layoutType: CameraCaptureComponentLayoutType = CameraCaptureComponentLayoutType.LAYOUT_TYPE_DEFAULT
    internal var transactionInfoMode: TransactionInfoMode = TransactionInfoMode.DISABLED
    /**
     * Holds HTML markup in single-side mode (the document name is wrapped in bold tags), so it is
     * always shown through fromHtml.
     */
    internal var statusText: String? = ""
    private var currentPageText: String? = ""
    /**
     * Set on the frame thread as soon as JCore returns a final status, so later frames are dropped
     * without conversion. Only retry() clears it.
     */
    private var shouldFrameProcessingBeBlockedByUIThread: Boolean = false
    /**
     * Overlay bounds in frame pixel coordinates. They are measured lazily from the first frames
     * whose overlay has a non-empty size, and JCore.nextImage receives them as the crop rectangle.
     */
    private var croppingRegion: Rect? = null

    /**
     * CameraX use cases are bound to this owner rather than to an activity, so start() and stop()
     * on it control the camera.
     */
    private var vocrLifecycleOwner: VocrLifecycleOwner = VocrLifecycleOwner()
    /**
     * Created only by initCameraX in init on capable devices. Code on the legacy path must not
     * touch it, which is why destroy() checks isOldDevice first.
     */
    private lateinit var cameraExecutor: ExecutorService

    // Upload to server section
    private val configBuilder = NetworkConfig.Builder.apply {
        frontendVersion = "1.20.3"
        // Fields carried by the NetworkConfig built in init; the device model comes from
        // Build.MODEL.
        platform = "android"
        deviceName = Build.MODEL
    }
    /**
     * Built once in init. The setters for server URL, access token and person id write into this
     * same object, and start() copies it into a new SaasRepository.
     */
    private var saasNetworkConfig: NetworkConfig? = null
    /**
     * Coroutines launched here run on the main dispatcher; the SaaS result upload is launched in
     * it.
     */
    private val scope: CoroutineScope = MainScope()
    internal var saasRepository: SaasRepository? = null
    /**
     * Turned on by any of the three SaaS setters. When true, start() requires all three values,
     * and final results are uploaded.
     */
    private var isSaasTurnedOn: Boolean = false
    /**
     * Read by the delayed FINISHED handler: while true, a progress bar is shown instead of the
     * success callback.
     */
    internal var isRequestInProgress: Boolean = false
    /**
     * Reset to true on every camera start. If it is false in SAAS_ONLY mode, the delayed FINISHED
     * handler shows an authorization error instead of calling onSuccessCallback.
     */
    internal var isAuthorizationOk: Boolean = true

    /**
     * Reused buffers that JCore.getPath fills on every frame. Both are reset before each call, so
     * a length of zero means JCore reported no path for that frame.
     */
    private val path: Path = Path()
    private val length: AtomicInteger = AtomicInteger(0)

    /**
     * Taken from the hosting Context in init when it implements the interface, or set by
     * setCameraCaptureListener. start() throws if it is still null.
     */
    internal var cameraCaptureListener: ICameraCaptureListener? = null

    /**
     * True selects the legacy cameraView path. It is set in init for weak or older devices and
     * also later whenever CameraX start or binding fails.
     */
    private var isOldDevice: Boolean = false

    /**
     * Wraps the inflated binding views. Several of them are nullable, so every access to those
     * uses safe calls.
     */
    internal lateinit var ui : CameraCaptureComponentLayout

    init {
        Log.d(TAG, "init")
        // Lets an activity that implements the listener be used without an explicit
        // setCameraCaptureListener call.
        if (context is ICameraCaptureListener) {
            this.cameraCaptureListener = context
        }

        // The CameraX path needs more than four cores and API level Q or higher; for example, a
        // four-core device on any API level takes the legacy cameraView path.
        val numOfCores = Runtime.getRuntime().availableProcessors()
        if (numOfCores > 4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            initCameraX()
        } else {
            isOldDevice = true
        }

        // Inflated with attachToRoot true, so the layout's views become children of this
        // component.
        val binding = V2CameraCaptureComponentLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        ui = CameraCaptureComponentLayout(
            cameraView = binding.vocrCameraView,
            cameraxPreview = binding.vocrCameraxPreview,
            overlay = binding.vocrOverlay,
            currentPage = binding.vocrCurrentPage,
            retakeButton = binding.vocrRetakeButton,
            statusImageView = binding.vocrStatusImageView,
            hintLayout = binding.vocrHintLayout,
            hintTextView = binding.vocrHintTextView,
            statusLayout = binding.vocrStatusLayout,
            statusTextView = binding.vocrStatusTextView,
            requestProgressBar = binding.vocrProgressBar,
        )
        // The overlay renderer gets this component, so it can read the component's state while
        // drawing.
        ui.overlay.setOverlayRenderer(CameraCaptureRoundRectOverlayRenderer(this))

        // Both preview views are in the layout; the one the chosen camera path does not use is
        // hidden.
        if (isOldDevice) {
            ui.cameraxPreview.visibility = View.INVISIBLE
        }
        else {
            ui.cameraView.visibility = View.INVISIBLE
        }

        // The order matters: clear the result UI, reset the scan in JCore and unblock frames, then
        // reopen the camera that stop() closed when the result arrived.
        ui.retakeButton?.setOnClickListener {
            stopResultEffect()
            retry()
            start()
        }

        // Start on the front side and render the matching texts before the status view is laid
        // out.
        this.currentRecognitionSide = FIRST_SIDE_TO_RECOGNIZE
        invalidateStatusLayout()
        GeometricUtils.setupStatusTextView(resources, ui)

        // Clears any previous scan in JCore before the default document type is applied.
        JCore.resetWholeScan()
        setDocumentType(DocumentType.IDENTITY_DOCUMENT)
        invalidateStatusLayout()
        // Must run after JCore is reset and the type is set, so the lower candidate count applies
        // to this component's scans.
        adjustMinCandidatesForMFE()
        // The legacy frame processor is registered only here and on CameraX failure, because the
        // CameraX path delivers frames through VeriAnalyzer instead.
        if (isOldDevice) {
            initFrameProcessor()
        }

        // ----- Configure SaaS network config ----------- //
        saasNetworkConfig = configBuilder.build()
        // The SaaS setters below check this mode before accepting values; DISABLED makes all three
        // of them throw.
        transactionInfoMode = TransactionInfoMode.valueOf("DISABLED")
        if (transactionInfoMode == TransactionInfoMode.SAAS_ONLY || transactionInfoMode == TransactionInfoMode.SPECIFIED_USER) {
            saasNetworkConfig?.serverURL = "https://services.vendor.example:8443/s/veridoc/ru/veridoc/result/external/"
            isSaasTurnedOn = true
            if (transactionInfoMode == TransactionInfoMode.SPECIFIED_USER) {
                throw VeridocApiException("This build is of TransactionInfoMode.SPECIFIED_USER type. But accessToken or personId env variables were not provided.")
            }
        }
    }

    /**
     * On devices with four or fewer cores, JCore's MFE candidate minimum is set to 2; otherwise
     * JCore's own setting is left unchanged.
     */
    private fun adjustMinCandidatesForMFE() {
        if(Runtime.getRuntime().availableProcessors() <= 4) {
            JCore.setMinCandidatesForMFE(2)
        }
    }

    /**
     * Registers the legacy frame callback. Each frame is converted to one byte array, the crop
     * region is measured on the UI thread, and recognition runs on the callback's own thread.
     */
    private fun initFrameProcessor() {
        val component = this
        var initialAngle = -1
        ui.cameraView.addFrameProcessor {
            // Frames arriving after a final status are ignored until retry() clears the flag.
            if (!component.shouldFrameProcessingBeBlockedByUIThread) {
                val size = it.getSize()
                it.getFormat()
                val viewAngle = it.getRotationToView()
                val frameWidth = size.getWidth()
                val frameHeight = size.getHeight()
                var data: ByteArray
                var isNV21: Boolean
                var y_data_rowStride = 0
                // Frames may arrive as android.media.Image planes or as a ByteArray; only the
                // Image form needs copying into one buffer.
                if (it.getDataClass() == Image::class.java) {
                    val image = it.getData() as Image
                    val ybuffer = image.getPlanes()[0].buffer
                    val ubuffer = image.getPlanes()[1].buffer
                    val vbuffer = image.getPlanes()[2].buffer
                    val ly = ybuffer.remaining()
                    val lu = ubuffer.remaining()
                    val lv = vbuffer.remaining()
                    y_data_rowStride = image.getPlanes()[0].rowStride
                    // The Y block is rowStride times height, so row padding is kept. For example,
                    // rowStride 1920 and height 1080 give ySize 2,073,600 and a buffer of
                    // 3,110,400 bytes for Y plus chroma.
                    val ySize = y_data_rowStride * frameHeight
                    data = ByteArray((ySize * 1.5).toInt())
                    // A chroma pixel stride of 2 means interleaved chroma. Only the V plane's
                    // bytes are copied, right after the Y block, and the frame is flagged as NV21
                    // for JCore.
                    if (image.getPlanes()[1].pixelStride == 2) {
                        ybuffer.get(data, 0, ly)
                        vbuffer.get(data, ySize, lv)
                        isNV21 = true
                    } else {
                        ybuffer.get(data, 0, ly)
                        vbuffer[data, ySize, lv]
                        ubuffer[data, (ySize * 1.25).toInt(), lu]
                        isNV21 = false
                    }
                } else {
                    // Byte-array frames are passed on as they are and are treated as NV21 with a
                    // row stride of 0.
                    data = it.getData() as ByteArray
                    isNV21 = true
                }

                // The overlay is measured on the UI thread. Until this runnable has run,
                // croppingRegion stays null and frames are skipped by the check below.
                component.post(Runnable {
                    if (component.croppingRegion == null) {
                        component.croppingRegion = ResourcesUtils.getMeasuredOverlayBoundaries(
                            frameWidth, frameHeight,
                            resources,
                            component.ui.overlay
                        )
                    }
                    // Records the rotation of the first frame once; -1 marks it as not yet
                    // captured.
                    if (initialAngle == -1) {
                        initialAngle = viewAngle
                    }
                })

                // Recognition needs a non-empty crop rectangle. An overlay measured before layout
                // gives an empty Rect that is kept, and frames are then skipped.
                if (component.croppingRegion != null && !component.croppingRegion!!.isEmpty) {
                    component.handleRecognition(
                        data, frameWidth, frameHeight, viewAngle,
                        y_data_rowStride, isNV21
                    )
                }
            }
        }
    }

    /**
     * Sets the type both locally and in JCore. Non-ID types switch to single-image mode, auto doc
     * type mode is turned off, texts are refreshed, and the overlay geometry is configured after
     * the next layout pass.
     */
    fun setDocumentType(doc_type: DocumentType) {
        documentType = doc_type
        JCore.setDocumentType(doc_type)

        // Only IDENTITY_DOCUMENT and KG_ID keep the current mode. Any other type forces
        // SINGLE_IMAGE, and choosing an ID type again later does not restore TWO_SIDED_DOCUMENT by
        // itself.
        if(documentType != DocumentType.IDENTITY_DOCUMENT && documentType != DocumentType.KG_ID) {
            this.recognitionMode = RecognitionMode.SINGLE_IMAGE
        }
        // Choosing a type always clears auto doc type mode, so setAutoDocTypeMode(true) has to be
        // called after setDocumentType.
        setAutoDocTypeMode(false)
        invalidateStatusLayout()

        val component = this
        // Posted so the preview view has been laid out and reports real width and height. It reads
        // the view that the current camera path shows.
        post {
            val w: Int
            val h: Int
            if (isOldDevice) {
                w = component.ui.cameraView.width
                h = component.ui.cameraView.height
            } else {
                w = component.ui.cameraxPreview.width
                h = component.ui.cameraxPreview.height
            }
            // The overlay is sized from the visible preview's dimensions with the fixed 1.42f
            // ratio argument.
            GeometricUtils.configureOverlay(w, h, 1.42f, component.ui, resources)
        }
    }

    /**
     * Updates JCore and the local flag together, then refreshes the texts, because auto mode
     * switches the status text to the generic document wording.
     */
    fun setAutoDocTypeMode(isAutoDocTypeMode: Boolean) {
        JCore.setAutoDocTypeMode(isAutoDocTypeMode)
        this.isAutoDocTypeMode = isAutoDocTypeMode

        invalidateStatusLayout()
    }

    /**
     * Preconditions: a listener is set, and when SaaS is on, server URL, access token and person
     * id are all non-empty. Otherwise it throws. Calling it while already started only clears a
     * shown result and refreshes the hint.
     */
    fun start() {
        if (cameraCaptureListener == null) {
            throw RuntimeException("CameraCaptureListener was not set!")
        }
        if (isSaasTurnedOn) {
            if (saasNetworkConfig?.personId.isNullOrEmpty() || saasNetworkConfig?.accessToken
                    .isNullOrEmpty() || saasNetworkConfig?.serverURL.isNullOrEmpty()
            ) {
                throw VeridocApiException("Some of the parameters serverUrl, accessToken, personId were not set. All three parameters must be set, or do not set any of them.")
            }
        }

        // A result still on screen is cleared first, so the retake path and a direct start()
        // behave the same way.
        if (ui.overlay.isShowingResult) {
            stopResultEffect()
        }

        // The camera is opened only when not started. The flag is set before opening, so the
        // CameraX failure handler sees started as true and opens the legacy camera.
        if (!started) {
            started = true

            // Resets JCore's current scan and unblocks frame processing before frames start
            // arriving.
            retry()
            if (isOldDevice) {
                ui.cameraView.open()
            } else {
                // A synchronous CameraX failure switches permanently to the legacy path: hide the
                // CameraX preview, show cameraView, register the frame processor and open it.
                try {
                    startCameraX()
                } catch (e: Exception) {
                    Log.e(TAG, "Error while starting cameraX", e)
                    isOldDevice = true
                    ui.cameraxPreview.visibility = View.INVISIBLE
                    ui.cameraView.visibility = View.VISIBLE
                    initFrameProcessor()
                    ui.cameraView.open()
                }
            }

            // Each camera start gets a fresh repository built from the current network config and
            // resets the authorization flag.
            isAuthorizationOk = true
            saasRepository = SaasRepository(this.saasNetworkConfig!!)
        }

        // KG_ID uses its own retake label, text colour and rounded background. They are applied
        // after invalidateStatusLayout, which sets the generic label.
        if (documentType == DocumentType.KG_ID) {
            ui.retakeButton?.text = getLocaleStringResource(
                language,
                R.string.vdoc_retake_scan_kg,
                context
            )
            ui.retakeButton?.setTextColor(Color.parseColor("#f5f5f5"))
            ui.retakeButton?.setBackgroundResource(R.drawable.optima_rounded_button)
        }
        // The hint starts as the searching text for the document type, which updateHintText sizes
        // as a one-line hint.
        if (documentType == DocumentType.KG_ID) {
            updateHintText(getLocaleStringResource(language, R.string.vdoc_searching_document_kg, context))
        }
        else {
            updateHintText(getLocaleStringResource(language, R.string.vdoc_searching_document, context))
        }
    }

    /**
     * Chooses an aspect ratio from the preview's current size, then binds Preview and
     * ImageAnalysis on the main executor once the camera provider is ready. Any binding error
     * falls back to the legacy camera.
     */
    private fun startCameraX() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        val w: Int = ui.cameraxPreview.width
        val h: Int = ui.cameraxPreview.height
        // For example, a 1080 × 2160 preview gives 2.0. That is 0.22 from 16/9 and 0.67 from 4/3,
        // so RATIO_16_9 is chosen; ties go to 4:3. An unmeasured 0 × 0 view gives NaN, and both
        // comparisons fail, which selects 16:9.
        val ratio = 1.0 * max(w, h) / min(w, h)
        val aspRatio =
            if (abs(ratio - RATIO_4_3_VALUE) <= abs(ratio - RATIO_16_9_VALUE)) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9

        // The listener runs on the main executor, so the view and camera bindings are made on the
        // UI thread after the provider future completes.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder()
                .setTargetAspectRatio(aspRatio)
                .build()
            preview.setSurfaceProvider(ui.cameraxPreview.surfaceProvider)

            // The target analysis resolution follows the screen orientation: 1080 × 1920 in
            // portrait, otherwise 1920 × 1080.
            val orientation = this.resources.configuration.orientation
            val resolution: Size = if (orientation == Configuration.ORIENTATION_PORTRAIT) Size(
                1080,
                1920
            ) else Size(1920, 1080)

            val imageAnalyzer = ImageAnalysis.Builder()
                .setTargetResolution(resolution)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST) // in our analysis method block, we call getting pixels from source, and it takes time. By strategy we skip frames, if they are produced while we are busy
                .build()

            // Analysis runs on cameraExecutor, a single thread, so analyze calls and the JCore
            // calls inside them never overlap.
            imageAnalyzer.setAnalyzer(cameraExecutor, VeriAnalyzer())

            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                val camera = cameraProvider.bindToLifecycle(
                    vocrLifecycleOwner,
                    cameraSelector,
                    preview,
                    imageAnalyzer,
                )

                // Touching the preview starts focus and metering. Once the crop region is known,
                // any touch event focuses on its centre; before that, only a finger lift focuses
                // at the touch point.
                var meteringPoint: MeteringPoint? = null
                ui.cameraxPreview.setOnTouchListener(OnTouchListener { view: View?, motionEvent: MotionEvent ->
                    if (this.croppingRegion != null) {
                        // use center of the document area for the metering point
                        val x = croppingRegion!!.centerX().toFloat()
                        val y = croppingRegion!!.centerY().toFloat()
                        meteringPoint = ui.cameraxPreview.meteringPointFactory
                            .createPoint(x, y)
                    } else {
                        // Without a crop region, only ACTION_UP creates a metering point; other
                        // events are consumed with no action.
                        if (motionEvent.action != MotionEvent.ACTION_UP) {
                            return@OnTouchListener true
                        }
                        val x = motionEvent.x
                        val y = motionEvent.y
                        meteringPoint = ui.cameraxPreview.meteringPointFactory
                            .createPoint(x, y)
                    }

                    val action = FocusMeteringAction.Builder(
                        meteringPoint!!
                    ) // auto calling cancelFocusAndMetering in 5 seconds
                        .setAutoCancelDuration(5, TimeUnit.SECONDS)
                        .build()
                    // Each accepted touch starts a new focus and metering action, which cancels
                    // itself after 5 seconds.
                    camera.cameraControl.startFocusAndMetering(action)

                    true
                })
            } catch (exc: Exception) {
                // Binding failed inside the listener: the executor is shut down and the legacy
                // camera replaces CameraX. It is opened only if start() has already marked the
                // component as started.
                Log.e(TAG, "Use case binding failed", exc)
                isOldDevice = true
                cameraExecutor.shutdown()
                ui.cameraxPreview.visibility = View.INVISIBLE
                ui.cameraView.visibility = View.VISIBLE
                initFrameProcessor()
                if (started) {
                    ui.cameraView.open()
                }
            }
        }, ContextCompat.getMainExecutor(context))
        // Called right away, before the provider listener has bound the use cases.
        vocrLifecycleOwner.start()
    }

    /**
     * Runs on the frame thread. It gets a status from JCore, blocks later frames if the status is
     * final, updates the scanned side, and works out the stroke colour and hint from JCore's path.
     * Everything that touches views is posted to the UI thread.
     */
    private fun handleRecognition(
        data: ByteArray,
        frameWidth: Int,
        frameHeight: Int,
        viewAngle: Int,
        y_data_rowStride: Int,
        isNV21: Boolean
    ) {
        // The crop rectangle is passed as left, top, right, bottom together with rotation, stride
        // and chroma layout, so JCore can interpret the raw buffer.
        val status: RecognitionStatus = JCore.nextImage(
            data, frameWidth, frameHeight,
            croppingRegion!!.left, croppingRegion!!.top, croppingRegion!!.right, croppingRegion!!.bottom,
            viewAngle, y_data_rowStride, isNV21
        )

        // Set before the UI post, so frames already queued on this thread are dropped even before
        // the camera is stopped.
        if (status != RecognitionStatus.IN_PROGRESS) {
            shouldFrameProcessingBeBlockedByUIThread = true
        }

        // JCore's log entries are forwarded to the listener on the frame thread, one callback per
        // entry.
        for (iLog in JCore.getLogs()) {
            cameraCaptureListener?.onLogEventCallback(iLog)
        }

        // The side changes here but the status text does not; invalidateStatusLayout, called from
        // stopResultEffect, later shows the new side.
        if (status == RecognitionStatus.SUCCESS_FRONT_SIDE || status == RecognitionStatus.CROSS_SIDE_CHECK_FAIL || status == RecognitionStatus.FINISHED) {
            currentRecognitionSide = if (status == RecognitionStatus.SUCCESS_FRONT_SIDE) DocumentSide.BACK
            else DocumentSide.FRONT
        }


        length.set(0)
        path.rewind()
        // A non-zero length picks the green stroke and the keep-showing hint; zero keeps white and
        // the searching hint for the document type.
        JCore.getPath(path, length)
        var c = Color.argb(255, 255, 255, 255)
        var hintText: String = ""
        if (0 < length.get()) {
            c = Color.argb(255, 30, 255, 88)
            hintText = getLocaleStringResource(language, R.string.vdoc_keep_showing_document, context)
        }
        else {
            if (documentType == DocumentType.KG_ID) {
                hintText = getLocaleStringResource(language, R.string.vdoc_searching_document_kg, context)
            }
            else {
                hintText = getLocaleStringResource(language, R.string.vdoc_searching_document, context)
            }
        }

        // Copied into vals so the posted lambda captures fixed values.
        val finalStatusColor = c
        val finalHintText = hintText
        this.post {
            updateHintText(finalHintText)

            // The camera is stopped on the UI thread for every final status. A later start()
            // reopens it because stop() cleared started.
            if (status != RecognitionStatus.IN_PROGRESS) {
                this.stop()
            }
            this.ui.overlay.strokeColor = finalStatusColor
            this.ui.overlay.invalidate()

            // Each final status sets statusText to a localized message and the status view
            // background to the info or error drawable. startResultEffect shows the text only for
            // error statuses.
            when (status) {
                RecognitionStatus.FINISHED -> {
                    this.statusText = getLocaleStringResource(language, R.string.vdoc_recognition_succeeded, context)
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_info)
                }

                // The two assignments pick the KG_ID message for KG_ID and the general message for
                // any other type.
                RecognitionStatus.FAILURE -> {
                    this.statusText =
                        if (documentType == DocumentType.KG_ID) getLocaleStringResource(language, R.string.vdoc_fields_check_fail_msg_kg, context)
                        else this.statusText
                    this.statusText =
                        if (documentType != DocumentType.KG_ID) getLocaleStringResource(language, R.string.vdoc_fields_check_fail_msg, context)
                        else this.statusText

                    // An "iin" entry with value "empty_field" replaces the failure message with
                    // the missing-IIN message.
                    val fieldsWithErrors = JCore.getFieldsWithErrors()
                    if (fieldsWithErrors.containsKey("iin") && fieldsWithErrors["iin"] == "empty_field") {
                        this.statusText = getLocaleStringResource(
                                language,
                                R.string.vdoc_id_has_no_iin,
                                context
                            ) as String
                    }
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
                }

                RecognitionStatus.FIELDS_CHECK_FAIL -> {
                    this.statusText =
                        getLocaleStringResource(language, R.string.vdoc_fields_check_fail_msg, context)
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
                }

                RecognitionStatus.CROSS_SIDE_CHECK_FAIL -> {
                    this.statusText =
                        getLocaleStringResource(language, R.string.vdoc_error_two_side_check, context)
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
                }

                RecognitionStatus.SHOW_FRONT_FAIL -> {
                    this.statusText =
                        if (documentType == DocumentType.KG_ID) getLocaleStringResource(language, R.string.vdoc_error_show_front_kg, context)
                        else this.statusText
                    this.statusText =
                        if (documentType != DocumentType.KG_ID) getLocaleStringResource(language, R.string.vdoc_error_show_front, context)
                        else this.statusText
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
                }

                RecognitionStatus.SHOW_BACK_FAIL -> {
                    this.statusText =
                        if (documentType == DocumentType.KG_ID) getLocaleStringResource(language, R.string.vdoc_error_show_back_kg, context)
                        else this.statusText
                    this.statusText =
                        if (documentType != DocumentType.KG_ID) getLocaleStringResource(language, R.string.vdoc_error_show_back, context)
                        else this.statusText
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
                }

                RecognitionStatus.BLURRY_ERROR -> {
                    this.statusText = getLocaleStringResource(language, R.string.vdoc_blurry_error, context)
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
                }

                RecognitionStatus.GLARE_ERROR -> {
                    this.statusText = getLocaleStringResource(language, R.string.vdoc_glare_error, context)
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
                }

                RecognitionStatus.PHOTOCOPY_ERROR -> {
                    this.statusText =
                        if (documentType == DocumentType.KG_ID) getLocaleStringResource(language, R.string.vdoc_photocopy_error_kg, context)
                        else this.statusText
                    this.statusText =
                        if (documentType != DocumentType.KG_ID) getLocaleStringResource(language, R.string.vdoc_photocopy_error, context)
                        else this.statusText
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
                }

                RecognitionStatus.FACE_NOT_FOUND_ERROR -> {
                    this.statusText = getLocaleStringResource(language, R.string.vdoc_face_error, context)
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
                }

                RecognitionStatus.DOCUMENT_NOT_FOUND_ERROR -> {
                    this.statusText =
                        if (documentType == DocumentType.KG_ID) getLocaleStringResource(language, R.string.vdoc_document_not_found_error_kg, context)
                        else this.statusText
                    this.statusText =
                        if (documentType != DocumentType.KG_ID) getLocaleStringResource(language, R.string.vdoc_document_not_found_error, context)
                        else this.statusText
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
                }

                RecognitionStatus.UNDEFINED_ERROR -> {
                    this.statusText = getLocaleStringResource(language, R.string.vdoc_undefined_error, context)
                    this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_error)
                }

                else -> this.ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_info)
            }

            // Everything below runs only once per scan, because frames are blocked after the first
            // final status.
            if (status != RecognitionStatus.IN_PROGRESS) {
                startResultEffect(status)

                // Results are read from JCore on the UI thread after the final status; the same
                // map goes to the upload and to the callbacks.
                val extracted_results: HashMap<String, String> = JCore.getExtractedResults()

                // With SaaS on, every status listed here is uploaded in a main-scope coroutine.
                // SUCCESS_FRONT_SIDE and FACE_NOT_FOUND_ERROR are not uploaded.
                if (isSaasTurnedOn) {
                    when (status) {
                        RecognitionStatus.FINISHED,
                        RecognitionStatus.BLURRY_ERROR,
                        RecognitionStatus.GLARE_ERROR,
                        RecognitionStatus.PHOTOCOPY_ERROR,
                        RecognitionStatus.DOCUMENT_NOT_FOUND_ERROR,
                        RecognitionStatus.UNDEFINED_ERROR,
                        RecognitionStatus.FAILURE,
                        RecognitionStatus.SHOW_FRONT_FAIL,
                        RecognitionStatus.SHOW_BACK_FAIL,
                        RecognitionStatus.FIELDS_CHECK_FAIL,
                        RecognitionStatus.CROSS_SIDE_CHECK_FAIL -> scope.launch {
                            this@CameraCaptureComponent.handleRecognitionResult(
                                status, extracted_results
                            )
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }

                // Wait for K_RESULT_DISPLAY_TIME and get back to recognition mode
                if (status == RecognitionStatus.FINISHED || status == RecognitionStatus.SUCCESS_FRONT_SIDE) {
                    // Success results stay visible for K_RESULT_DISPLAY_TIME, 1800 ms, before the
                    // next step runs on the UI thread.
                    postDelayed({
                        stopResultEffect()
                        // FINISHED reports success unless SaaS is on and a request is still
                        // running, or SAAS_ONLY authorization failed. In those cases a progress
                        // bar or an error state is shown instead.
                        if (status == RecognitionStatus.FINISHED) {
                            if (isSaasTurnedOn) {
                                if (isRequestInProgress) {
                                    ui.requestProgressBar?.visibility = VISIBLE
                                } else if (transactionInfoMode == TransactionInfoMode.SAAS_ONLY && !isAuthorizationOk) {
                                    ui.statusImageView?.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            context, R.drawable.vdoc_error_icon
                                        )
                                    )
                                    ui.statusImageView?.visibility = VISIBLE
                                    statusText = getLocaleStringResource(
                                        language, R.string.vdoc_authorization_error, context
                                    )
                                    ui.statusTextView?.text = fromHtml(statusText)
                                    ui.statusTextView?.background = ContextCompat.getDrawable(
                                        context, R.drawable.rounded_bg_error
                                    )
                                    ui.hintTextView?.visibility = GONE
                                } else {
                                    cameraCaptureListener?.onSuccessCallback(extracted_results)
                                }
                            } else {
                                cameraCaptureListener?.onSuccessCallback(extracted_results)
                            }
                        } else {
                            // SUCCESS_FRONT_SIDE: reset the scan and reopen the camera so the back
                            // side, already set as current, is scanned.
                            retry()
                            start()
                        }
                    }, K_RESULT_DISPLAY_TIME.toLong())
                } else { // this means we detected some error. so lets send callback to the fragment
                    // Every other final status is reported at once with its enum name under the
                    // "error" key, added to the extracted results.
                    extracted_results["error"] = status.toString()
                    cameraCaptureListener?.onErrorCallback(extracted_results)
                }
            }
        }
    }

    /**
     * Closes the camera for the active path only when started; the recognizer state is left for
     * retry() to reset.
     */
    fun stop() {
        if (started) {
            started = false
            if (isOldDevice) {
                ui.cameraView.close()
            } else {
                vocrLifecycleOwner.stop()
            }
        }
    }

    /**
     * Returns the UI to scanning: hides the result icon and retake button, ends the overlay
     * effect, recomputes status texts for the current side, and shows the searching hint.
     */
    private fun stopResultEffect() {
        ui.statusImageView?.visibility = INVISIBLE
        ui.retakeButton?.visibility = GONE

        ui.overlay.stopResultEffect()
        ui.overlay.invalidate()

        // In landscape, the status text view is shrunk back to the small height that
        // startResultEffect may have enlarged.
        if (isLandscapeScreenOrientation(resources)) {
            val statusTextView_height_dp = applyDimension(
                COMPLEX_UNIT_DIP, K_STATUS_TEXTVIEW_HEIGHT_SMALL.toFloat(), resources.displayMetrics
            ).toInt()
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                statusTextView_height_dp
            )
            ui.statusTextView?.layoutParams = params
        }

        invalidateStatusLayout()

        if (documentType == DocumentType.KG_ID) {
            updateHintText(getLocaleStringResource(language, R.string.vdoc_searching_document_kg, context))
        }
        else {
            updateHintText(getLocaleStringResource(language, R.string.vdoc_searching_document, context))
        }
        // The background is reset to info, since an error result left the error drawable on the
        // view.
        ui.statusTextView?.background = ContextCompat.getDrawable(context, R.drawable.rounded_bg_info)

        ui.statusTextView?.visibility = VISIBLE
        ui.hintTextView?.visibility = VISIBLE
    }

    /**
     * Builds statusText, currentPageText and the retake label from recognitionMode,
     * currentRecognitionSide, isAutoDocTypeMode, documentType and language, then pushes them into
     * the views.
     */
    private fun invalidateStatusLayout() {
        if (recognitionMode == RecognitionMode.TWO_SIDED_DOCUMENT) {
            // Auto doc type mode skips the ID-specific branches and falls through to the generic
            // front or back document messages. A side with no match leaves both texts unchanged.
            when {
                currentRecognitionSide == DocumentSide.FRONT &&
                        !isAutoDocTypeMode -> {
                    statusText = getLocaleStringResource(
                        language, R.string.vdoc_show_front_id, context
                    )
                    if (documentType == DocumentType.KG_ID) {
                        statusText = getLocaleStringResource(
                            language, R.string.vdoc_show_front_id_kg, context
                        )
                    }
                    currentPageText = getLocaleStringResource(
                        language, R.string.vdoc_front_id, context
                    )
                }

                currentRecognitionSide == DocumentSide.BACK &&
                        !isAutoDocTypeMode -> {
                    statusText = getLocaleStringResource(
                        language, R.string.vdoc_show_back_id, context
                    )
                    if (documentType == DocumentType.KG_ID) {
                        statusText = getLocaleStringResource(
                            language, R.string.vdoc_show_back_id_kg, context
                        )

                    }
                    currentPageText = getLocaleStringResource(
                        language, R.string.vdoc_back_id, context
                    )
                }

                currentRecognitionSide == DocumentSide.FRONT -> {
                    statusText = getLocaleStringResource(
                        language, R.string.vdoc_show_front_doc, context
                    )
                    currentPageText = getLocaleStringResource(
                        language, R.string.vdoc_front_id, context
                    )
                }

                currentRecognitionSide == DocumentSide.BACK -> {
                    statusText = getLocaleStringResource(
                        language, R.string.vdoc_show_back_doc, context
                    )
                    currentPageText = getLocaleStringResource(
                        language, R.string.vdoc_back_id, context
                    )
                }
            }
        } else { // single side mode
            // Single-side mode names the document: identity, MRZ, passport or SIM card wording by
            // type, and generic wording otherwise.
            var docName = getLocaleStringResource(
                language, R.string.vdoc_point_document, context
            )
            if (documentType === DocumentType.IDENTITY_DOCUMENT) {
                docName = getLocaleStringResource(
                    language, R.string.vdoc_point_identity_document, context
                )
            } else if (documentType === DocumentType.MRZ) {
                docName = getLocaleStringResource(
                    language, R.string.vdoc_point_mrz_document, context
                )
            } else if (documentType === DocumentType.PASSPORT) {
                docName = getLocaleStringResource(
                    language, R.string.vdoc_point_passport, context
                )
            } else if (documentType === DocumentType.SIM || documentType === DocumentType.SIM2) {
                docName = getLocaleStringResource(
                    language, R.string.vdoc_point_simcard, context
                )
            }

            // Auto mode and KG_ID always use the generic document name, overriding the choice
            // above.
            if (isAutoDocTypeMode || documentType == DocumentType.KG_ID) {
                docName = getLocaleStringResource(
                    language, R.string.vdoc_point_document, context
                )

            }
            // For example, the point-camera text, then the bold document name, then the point-at
            // text; the bold tags are rendered by fromHtml.
            statusText =
                getLocaleStringResource(language, R.string.vdoc_point_camera, context) +
                        " <b>" + docName + "</b> " +
                        getLocaleStringResource(language, R.string.vdoc_point_at, context)


        }
        // In single-side mode currentPageText is not recomputed, so the page label keeps its
        // previous value.
        ui.currentPage?.text = currentPageText

        ui.statusTextView?.text = fromHtml(statusText)
        // Always sets the generic retake label; start() replaces it for KG_ID afterwards.
        ui.retakeButton?.text = getLocaleStringResource(
            language, R.string.vdoc_retake_scan, context
        )
    }

    /**
     * Resets only JCore's current scan, not the whole scan, then lets frames reach recognition
     * again.
     */
    fun retry() {
        JCore.resetCurrentScan()

        this.shouldFrameProcessingBeBlockedByUIThread = false
    }

    fun setCameraCaptureListener(captureListener: ICameraCaptureListener) {
        this.cameraCaptureListener = captureListener
    }

    /**
     * Success shows the tick icon and hides the status text. Errors show the error icon, the
     * enlarged status text with statusText and the retake button. Both hide the hint and start the
     * overlay's result effect.
     */
    private fun startResultEffect(status: RecognitionStatus) {
        if (status == RecognitionStatus.FINISHED || status == RecognitionStatus.SUCCESS_FRONT_SIDE) {
            ui.statusImageView?.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.vdoc_tick_icon
                )
            )
            ui.statusTextView?.visibility = GONE
        } else {
            ui.statusImageView?.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.vdoc_error_icon
                )
            )
            // In landscape, the error text gets the larger height so longer messages fit;
            // stopResultEffect shrinks it again.
            if (isLandscapeScreenOrientation(resources)) {
                val statusTextView_height_dp = applyDimension(
                    COMPLEX_UNIT_DIP, K_STATUS_TEXTVIEW_HEIGHT_LARGE.toFloat(), resources.displayMetrics
                ).toInt()
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    statusTextView_height_dp
                )
                ui.statusTextView?.layoutParams = params
            }
            ui.statusTextView?.text = fromHtml(this.statusText)
            ui.retakeButton?.visibility = VISIBLE
        }

        ui.statusImageView?.visibility = VISIBLE
        ui.hintTextView?.visibility = GONE

        ui.overlay.startResultEffect()
        ui.overlay.invalidate()
    }

    /**
     * Ignored unless the document type is two-sided or auto doc type mode is on.
     * @param recognitionMode SINGLE_IMAGE or TWO_SIDED_DOCUMENT
     */
    fun setRecognitionMode(recognitionMode: RecognitionMode) {
        // Accepted only for IDENTITY_DOCUMENT, KG_ID or auto doc type mode; other calls leave both
        // the field and JCore unchanged.
        if ((documentType == DocumentType.IDENTITY_DOCUMENT || documentType == DocumentType.KG_ID || this.isAutoDocTypeMode) == false) return
        this.recognitionMode = recognitionMode

        JCore.setRecognitionMode(recognitionMode)
    }

    /**
     * Each check setter stores the flag for onSaveInstanceState and passes it to JCore straight
     * away.
     */
    fun setIsGlareCheckNeeded(isGlareCheckNeeded: Boolean) {
        this.isGlareCheckNeeded = isGlareCheckNeeded

        JCore.setIsGlareCheckNeeded(isGlareCheckNeeded)
    }

    fun setIsPhotocopyCheckNeeded(isCheckNeeded: Boolean) {
        this.isPhotocopyCheckNeeded = isCheckNeeded

        JCore.setIsPhotocopyCheckNeeded(isCheckNeeded)
    }

    fun setIsTranslitCheckNeeded(isTranslitCheckNeeded: Boolean) {
        this.isTranslitCheckNeeded = isTranslitCheckNeeded

        JCore.setIsTranslitCheckNeeded(isTranslitCheckNeeded)
    }

    fun setIsFaceCheckNeeded(isFaceCheckNeeded: Boolean) {
        this.isFaceCheckNeeded = isFaceCheckNeeded

        JCore.setIsFaceCheckNeeded(isFaceCheckNeeded)
    }

    /**
     * Only stored; no code in this component reads layoutType after it is set.
     */
    fun setLayout(layoutType: CameraCaptureComponentLayoutType) {
        this.layoutType = layoutType
    }

    /**
     * Texts are rebuilt at once in the new language. Hints shown later are also looked up in this
     * language.
     */
    fun setLanguage(language: Language) {
        this.language = language

        invalidateStatusLayout()
    }

    /**
     * Both getters return JCore's current data for the last scan.
     */
    fun getRecognitionWarnings(): ArrayList<RecognitionWarning> {
        return JCore.getRecognitionWarnings()
    }

    fun getFieldsWithErrors(): HashMap<String, String> {
        return JCore.getFieldsWithErrors()
    }

    /**
     * Saves the document type, recognition mode and all check and auto-mode flags so
     * onRestoreInstanceState can reapply them through the setters.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        val state = SavedState(superState)
        state.documentType = this.documentType
        state.recognitionMode = this.recognitionMode
        state.isTranslitCheckNeeded = this.isTranslitCheckNeeded
        state.isGlareCheckNeeded = this.isGlareCheckNeeded
        state.isPhotocopyCheckNeeded = this.isPhotocopyCheckNeeded
        state.isAutoDocTypeMode = this.isAutoDocTypeMode
        state.isFaceCheckNeeded = this.isFaceCheckNeeded

        return state
    }

    /**
     * Reapplies the saved state through the public setters, so JCore is reconfigured as well. A
     * SavedState with a null document type or mode throws at the non-null assertions.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.getSuperState())

        var documentType: DocumentType? = ss.documentType
        this.setDocumentType(documentType!!)

        var recognitionMode: RecognitionMode? = ss.recognitionMode
        // Runs after setDocumentType has cleared auto mode. For types other than IDENTITY_DOCUMENT
        // and KG_ID the saved mode is therefore ignored, and the mode stays SINGLE_IMAGE.
        this.setRecognitionMode(recognitionMode!!)

        this.setIsTranslitCheckNeeded(ss.isTranslitCheckNeeded)
        this.setIsGlareCheckNeeded(ss.isGlareCheckNeeded)
        this.setIsPhotocopyCheckNeeded(ss.isPhotocopyCheckNeeded)
        // Restored after the type, because setDocumentType turns auto mode off.
        this.setAutoDocTypeMode(ss.isAutoDocTypeMode)
        this.setIsFaceCheckNeeded(ss.isFaceCheckNeeded)
    }

    /**
     * Releases the camera resource of the current path: destroys the legacy camera view, or shuts
     * down the analysis executor.
     */
    fun destroy() {
        Log.d(TAG, "destroy")
        if (isOldDevice) {
            ui.cameraView.destroy()
        } else {
            cameraExecutor.shutdown()
        }
    }

    /**
     * Inner class, so analyze reads and writes the component's block flag and croppingRegion
     * directly from the analysis thread.
     */
    inner class VeriAnalyzer : ImageAnalysis.Analyzer {
        /**
         * Resolution this analyzer reports as its default; the ImageAnalysis builder in
         * startCameraX sets its own target resolution.
         */
        override fun getDefaultTargetResolution(): Size {
            return Size(200, 200)
        }

        override fun getTargetCoordinateSystem(): Int {
            return ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL
        }

        override fun updateTransform(matrix: Matrix) {
            // The transformation matrix is not applied; the rotation degrees of the frame are used instead.
        }

        /**
         * Same conversion as the legacy Image path: Y block of rowStride × height, then either the
         * V plane alone (NV21) or V and U planes, each a quarter of the Y block. Recognition runs
         * once croppingRegion is non-empty.
         */
        override fun analyze(imageProxy: ImageProxy) {
            // Blocked frames skip conversion but still reach close() below.
            if (!shouldFrameProcessingBeBlockedByUIThread) {
                val ybuffer = imageProxy.getPlanes()[0].buffer
                val ubuffer = imageProxy.getPlanes()[1].buffer
                val vbuffer = imageProxy.getPlanes()[2].buffer
                val ly = ybuffer.remaining()
                val lu = ubuffer.remaining()
                val lv = vbuffer.remaining()
                val degrees = imageProxy.getImageInfo().getRotationDegrees()
                val frameWidth = imageProxy.getWidth()
                val frameHeight = imageProxy.getHeight()
                val y_data_rowStride = imageProxy.getPlanes()[0].rowStride
                // For example, rowStride 1280 and height 720 give ySize 921,600 and a
                // 1,382,400-byte buffer.
                val ySize = y_data_rowStride * frameHeight
                val data = ByteArray((ySize * 1.5).toInt())
                val isNV21 = imageProxy.getPlanes()[1].pixelStride == 2
                if (isNV21) {
                    ybuffer[data, 0, ly]
                    vbuffer[data, ySize, lv]
                } else {
                    ybuffer[data, 0, ly]
                    vbuffer[data, ySize, lv]
                    ubuffer[data, (ySize * 1.25).toInt(), lu]
                }

                // Unlike the legacy path, the cropping region is measured here directly on the
                // analyzer thread, again while the overlay had no size yet.
                if (croppingRegion?.isEmpty != false) {
                    croppingRegion = ResourcesUtils.getMeasuredOverlayBoundaries(
                            frameWidth, frameHeight,
                            resources,
                            ui.overlay
                        )
                }
                if (croppingRegion != null && !croppingRegion!!.isEmpty) {
                    handleRecognition(data, frameWidth, frameHeight, degrees, y_data_rowStride, isNV21);
                }
            }
            // Every ImageProxy is closed, blocked or not; with KEEP_ONLY_LATEST, CameraX delivers
            // no further frames to the analyzer until the current one is closed.
            imageProxy.close()
        }
    }

    /**
     * Changes the hint only when the text differs. Both searching texts get the one-line short
     * size, and any other hint gets the two-line long size.
     */
    fun updateHintText(newHintText: String) {
        // Updating hintTextView
        if (newHintText != ui.hintTextView?.text) {
            // Searching hints use the one-line size, all other hints use the two-line size.
            val layoutParams = ui.hintTextView?.layoutParams as LayoutParams
            // The check matches both searching strings in the current language, so the KG_ID
            // searching hint is also sized as one line.
            if (newHintText == getLocaleStringResource(language, R.string.vdoc_searching_document, context) || 
                newHintText == getLocaleStringResource(language, R.string.vdoc_searching_document_kg, context)){
                layoutParams.height = this@CameraCaptureComponent.resources.getDimensionPixelSize(R.dimen.vocr_hint_textview_one_line)
                layoutParams.width = this@CameraCaptureComponent.resources.getDimensionPixelSize(R.dimen.vocr_hint_textview_short_width)
            }
            else{
                layoutParams.height = this@CameraCaptureComponent.resources.getDimensionPixelSize(R.dimen.vocr_hint_textview_two_lines)
                layoutParams.width = this@CameraCaptureComponent.resources.getDimensionPixelSize(R.dimen.vocr_hint_textview_long_width)
            }
            ui.hintTextView?.layoutParams = layoutParams

            ui.hintTextView?.text = newHintText
        }
    }

    /**
     * Allowed only in modes other than DISABLED, SAAS_ONLY and SPECIFIED_USER; in those it throws.
     * Accepting a URL turns SaaS on, and start() then requires a token and person id too.
     */
    fun setServerUrl(url: String){
        // SAAS_ONLY is rejected here but accepted by setAccessToken and setPersonId.
        if (transactionInfoMode == TransactionInfoMode.DISABLED || transactionInfoMode == TransactionInfoMode.SAAS_ONLY || transactionInfoMode == TransactionInfoMode.SPECIFIED_USER) {
            throw VeridocApiException("Method setServerUrl(...) was called. This build of VeriDoc library does not allow to use this method. TransactionInfoMode is $transactionInfoMode")
        }
        else {
            saasNetworkConfig?.serverURL = url
            isSaasTurnedOn = true
        }
    }

    /**
     * Throws in DISABLED and SPECIFIED_USER modes; otherwise stores the token in the shared
     * network config and turns SaaS on.
     */
    fun setAccessToken(accessToken: String) {
        if (transactionInfoMode == TransactionInfoMode.DISABLED || transactionInfoMode == TransactionInfoMode.SPECIFIED_USER) {
            throw VeridocApiException("Method setAccessToken(...) was called. This build of VeriDoc library does not allow to use this method. TransactionInfoMode is $transactionInfoMode")
        }
        else {
            saasNetworkConfig?.accessToken = accessToken
            isSaasTurnedOn = true
        }
    }

    /**
     * Same mode rule as setAccessToken; the person id goes into the same config that start()
     * validates.
     */
    fun setPersonId(personId: String) {
        if (transactionInfoMode == TransactionInfoMode.DISABLED || transactionInfoMode == TransactionInfoMode.SPECIFIED_USER) {
            throw VeridocApiException("Method setPersonId(...) was called. This build of VeriDoc library does not allow to use this method. TransactionInfoMode is $transactionInfoMode")
        }
        else {
            saasNetworkConfig?.personId = personId
            isSaasTurnedOn = true
        }
    }
    
    /**
     * Returns the config's jsToken only when SaaS is on; otherwise returns an empty string, not
     * null.
     */
    fun getSessionId(): String?{
        if (isSaasTurnedOn) {
            return saasNetworkConfig?.jsToken
        }
        else {
            return ""
        }
    }

    /**
     * A single thread keeps frame analysis sequential. It is created only in init on capable
     * devices, and startCameraX and destroy() shut it down.
     */
    private fun initCameraX() {
        this.cameraExecutor = Executors.newSingleThreadExecutor()
    }
}
