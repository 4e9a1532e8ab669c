/*
 * Hosts the document-scan navigation graph and passes the launching Intent's extras to it as start
 * arguments, so the values put in by fill reach the scanning fragment.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.veridoc

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode

class DocRecognizeActivity : BaseAuthorizedActivity(R.layout.activity_doc) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navController = (supportFragmentManager.findFragmentById(R.id.docHost) as NavHostFragment).navController
        // Passing intent.extras here is what puts KEY_DOCUMENT_TYPE and KEY_RECOGNITION_MODE into
        // the start fragment's arguments. Without it the fragment would not find them.
        navController.setGraph(navController.navInflater.inflate(R.navigation.doc), intent.extras)
    }

    override fun finish() {
        super.finish()
        rightToLeft()
    }

    companion object {

        const val KEY_DOCUMENT_TYPE = "KEY_DOCUMENT_TYPE"
        const val KEY_RECOGNITION_MODE = "KEY_RECOGNITION_MODE"

        /**
         * Callers must apply this to the Intent before starting the activity. DocRecognizeFragment
         * reads both values back with getSerializable under the same keys.
         */
        internal fun fill(documentType: DocumentType, recognitionMode: RecognitionMode, intent: Intent) {
            intent.putExtra(KEY_DOCUMENT_TYPE, documentType)
            intent.putExtra(KEY_RECOGNITION_MODE, recognitionMode)
        }
    }
}
