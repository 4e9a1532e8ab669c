/*
 * Runs a camera liveness check and reports its outcome to the hosting activity. onViewCreated
 * gives the capture component a server URL and the listener. onResume starts preview and
 * processing and keeps the returned token, and onPause stops processing. On a pass, the base64
 * image is written to a cache file, and its path plus the token become an OK result before the
 * activity finishes. Failure and error finish the activity with RESULT_FAILED instead.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.veridoc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import java.io.File
import java.io.FileOutputStream
import kz.evtedor.talrevia.databinding.FragmentVeriliveBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreFragment
import kz.galritro.verilive.sdk.domain.config.Hint
import kz.galritro.verilive.sdk.interfaces.ICameraCaptureListener
import kz.galritro.verilive.sdk.ui.entities.Direction
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.liveliness.impl.presentation.screen.scan.utils.getLivelinessUrl
import org.koin.android.ext.android.inject
import timber.log.Timber

class VeriLiveFragment : BindingCoreFragment<FragmentVeriliveBinding>(FragmentVeriliveBinding::inflate) {

    /**
     * Null until the first onResume, then replaced on every resume, so a pass reports the token of
     * the latest processing run.
     */
    var token: String? = null

    private val apiHostProvider: ApiHostProvider by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configured once per view, before onResume begins processing.
        viewBinding.cameraCaptureComponent.setServerURL(getLivelinessUrl(apiHostProvider))
        viewBinding.cameraCaptureComponent.setCameraCaptureListener(captureListener)
    }

    override fun onPause() {
        // Stopped before super.onPause so no capture runs while paused.
        viewBinding.cameraCaptureComponent.stopProcessing()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.cameraCaptureComponent.startPreview()
        token = viewBinding.cameraCaptureComponent.startProcessing()
    }

    private val captureListener = object : ICameraCaptureListener {

        /**
         * Saves the face image to the cache directory and returns its path
         * together with the token as the activity result.
         * [encodedImage] base64 String of encoded image
         */
        override fun onLivenessPassed(encodedImage: String) {
            Timber.tag("TALREVIA_TIMBER_TAG: $VERI_LIVE_FRAGMENT_TAG").d("onLivenessPassed")

            // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input.
            val img: ByteArray = Base64.decode(encodedImage, Base64.DEFAULT)

            // A fixed name, so each pass overwrites the previous image.
            val faceFile = File(
                requireContext().cacheDir,
                FACE_FILE_NAME
            )

            val fos = FileOutputStream(faceFile)
            fos.write(img)
            fos.flush()
            fos.close()

            val resultIntent = Intent()
            // Only the path travels in the intent, and the receiver reads the image from the cache
            // file.
            resultIntent.putExtra(
                KEY_LIVE_RESULT, VeriLiveResult(
                    faceFile.absolutePath
                )
            )
            resultIntent.putExtra(KEY_LIVE_TOKEN, token)

            // If the fragment is detached, activity is null and no result is set.
            activity?.setResult(Activity.RESULT_OK, resultIntent)
            activity?.finish()
        }

        /**
         * Finishes the activity with [RESULT_FAILED].
         */
        override fun onLivenessFailed(encodedImage: String) {
            Timber.tag("TALREVIA_TIMBER_TAG: $VERI_LIVE_FRAGMENT_TAG").d("onLivenessFailed")
            // No intent is attached here, so neither key is present on failure.
            activity?.setResult(RESULT_FAILED)
            activity?.finish()
        }

        override fun onUpdateOverlay(direction: Direction, hint: Hint) {
            // Direction and hint are only logged, not shown.
            Timber.tag("TALREVIA_TIMBER_TAG: $VERI_LIVE_FRAGMENT_TAG").d("onUpdateOverlay")
        }

        /**
         * Finishes the activity with [RESULT_FAILED].
         */
        override fun onLivenessError(e: Throwable) {
            Timber.tag("TALREVIA_TIMBER_TAG: $VERI_LIVE_FRAGMENT_TAG").d("onLivenessError")
            activity?.setResult(RESULT_FAILED)
            activity?.finish()
        }
    }

    companion object {
        private const val VERI_LIVE_FRAGMENT_TAG = "VeriLiveFragment"
        /**
         * Ten differs from RESULT_OK (-1) and RESULT_CANCELED (0).
         */
        const val RESULT_FAILED = 10
        private const val FACE_FILE_NAME = "liveness.jpg"
        const val KEY_LIVE_RESULT = "KEY_LIVE_RESULT"
        const val KEY_LIVE_TOKEN = "KEY_LIVE_TOKEN"
    }
}
