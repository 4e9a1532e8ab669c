/*
 * Runs the camera capture component for one document scan and turns its success callback into an
 * activity result. onViewCreated configures the component from the arguments and keeps the
 * document type, which later decides how the output is packaged. On success, text fields become
 * metadata and base64 image fields become cache files before the hosting activity finishes.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.veridoc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import java.io.File
import java.io.FileOutputStream
import kz.evtedor.talrevia.databinding.FragmentDocBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingCoreFragment
import kz.galritro.veridoc.sdk.dependency.ICameraCaptureListener
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.Language
import kz.galritro.veridoc.sdk.model.RecognitionMode
import timber.log.Timber

class DocRecognizeFragment :
    BindingCoreFragment<FragmentDocBinding>(FragmentDocBinding::inflate) {

    /**
     * Set in onViewCreated and read later by captureListener. That listener is built at
     * construction, before the arguments are read.
     */
    private var documentType: DocumentType? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is to a non-null type, so it throws if the argument is absent.
        // DocRecognizeActivity.fill is what supplies it.
        val documentType = arguments?.getSerializable(DocRecognizeActivity.KEY_DOCUMENT_TYPE) as DocumentType
        this.documentType = documentType
        viewBinding.cameraCaptureComponent.setRecognitionMode(
            arguments?.getSerializable(DocRecognizeActivity.KEY_RECOGNITION_MODE) as RecognitionMode
        )
        viewBinding.cameraCaptureComponent.setDocumentType(
            documentType
        )
        viewBinding.cameraCaptureComponent.setLanguage(
            Language.RU
        )
        viewBinding.cameraCaptureComponent.setCameraCaptureListener(captureListener)
    }

    private val captureListener = object : ICameraCaptureListener {
        override fun onSuccessCallback(result: HashMap<String, String>) {
            val intent = Intent()
            // Collects every returned field except the five image keys below. For example,
            // {name=A, face_picture=...} yields meta {name=A}.
            val meta = HashMap<String, String>()
            // Image fields are written to files instead of being passed as metadata
            result.keys.forEach {
                if (!(it in arrayOf(
                        "signature_picture",
                        "face_picture",
                        "original_image_front",
                        "original_image_back",
                        "original_image"
                    ))
                ) {
                    meta[it] = result[it]!!
                }
            }
            // The literal extra keys used below match DocRecognizeActivity.KEY_DOCUMENT_TYPE and
            // this class's KEY_SCAN_RESULT, which is how the receiver finds them.
            when (documentType) {
                DocumentType.IDENTITY_DOCUMENT -> {
                    // A missing image falls back to an empty string and still goes through
                    // writeToFile, so all three paths are set.
                    val facePath = writeToFile(result["face_picture"] ?: "", FACE_FILE_NAME)
                    val frontPath = writeToFile(result["original_image_front"] ?: "", FRONT_FILE_NAME)
                    val backPath = writeToFile(result["original_image_back"] ?: "", BACK_FILE_NAME)
                    intent.putExtra(
                        "KEY_DOCUMENT_TYPE",
                        DocumentType.IDENTITY_DOCUMENT
                    )
                    intent.putExtra(
                        "KEY_SCAN_RESULT",
                        DocScanResult(
                            facePath,
                            frontPath,
                            backPath,
                            meta
                        )
                    )
                }

                DocumentType.PASSPORT -> {
                    val facePath = writeToFile(result["face_picture"] ?: "", FACE_FILE_NAME)
                    // Passports use the single original_image as the front and have no back image,
                    // so backPath is an empty string rather than a file path.
                    val frontPath = writeToFile(result["original_image"] ?: "", FRONT_FILE_NAME)
                    intent.putExtra(
                        "KEY_DOCUMENT_TYPE",
                        DocumentType.PASSPORT
                    )
                    intent.putExtra(
                        "KEY_SCAN_RESULT",
                        DocScanResult(
                            facePath,
                            frontPath,
                            "",
                            meta
                        )
                    )
                }

                // SIM2 results carry only metadata, and no image files are written.
                DocumentType.SIM2 -> {
                    intent.putExtra(
                        "KEY_DOCUMENT_TYPE",
                        DocumentType.SIM2
                    )
                    intent.putExtra(
                        "KEY_SCAN_RESULT",
                        SimScanResult(meta)
                    )
                }

                else -> {
                }
            }
            // Any other document type still arrives here with RESULT_OK, but with an Intent that
            // has neither extra.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
            Timber.tag("TALREVIA_TIMBER_TAG: $DOC_RECOGNIZE_FRAGMENT_TAG").d("success $result")
        }

        // Errors are only logged. No result is set and the activity stays open.
        override fun onErrorCallback(result: HashMap<String, String>) {
            Timber.tag("TALREVIA_TIMBER_TAG: $DOC_RECOGNIZE_FRAGMENT_TAG").e("error $result")
        }

        override fun onLogEventCallback(result: HashMap<String, String>) {
            Timber.tag("TALREVIA_TIMBER_TAG: $DOC_RECOGNIZE_FRAGMENT_TAG").d("success $result")
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with stop in onPause, so the camera runs only while the fragment is resumed.
        viewBinding.cameraCaptureComponent.start()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.cameraCaptureComponent.stop()
    }

    override fun onDestroyView() {
        viewBinding.cameraCaptureComponent.destroy()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning activity result, whatever its code, makes the component retry the capture.
        viewBinding.cameraCaptureComponent.retry()
    }

    /**
     * Decodes the base64 data and writes it into cacheDir under a fixed name. Each scan therefore
     * overwrites the previous scan's file. Returns the absolute path. Base64.decode throws
     * IllegalArgumentException on malformed input.
     */
    fun writeToFile(base64: String, fileName: String): String {
        val imageAsBytes = Base64.decode(base64, Base64.DEFAULT)
        val file = File(requireContext().cacheDir, fileName)
        val fos = FileOutputStream(file)
        fos.write(imageAsBytes)
        fos.flush()
        fos.close()
        return file.absolutePath
    }

    companion object {

        private const val DOC_RECOGNIZE_FRAGMENT_TAG = "DocRecognizeFragment"
        const val KEY_SCAN_RESULT = "KEY_SCAN_RESULT"
        const val FRONT_FILE_NAME = "front.jpg"
        const val BACK_FILE_NAME = "back.jpg"
        const val FACE_FILE_NAME = "face.jpg"
    }
}
