/*
 * Hosts the verilive navigation graph and passes the launching Intent's extras as its start
 * arguments, so a DocScanResult added by fill reaches the first destination.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.veridoc

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.belrevo.core_application.presentation.ui.activities.CoreActivity
import kz.evtedor.talrevia.R

class VeriLiveActivity : CoreActivity(R.layout.activity_verilive) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navController = (supportFragmentManager.findFragmentById(R.id.veriliveHost) as NavHostFragment).navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.verilive),
            intent.extras
        )
    }

    override fun finish() {
        super.finish()
        rightToLeft()
    }

    companion object {

        const val KEY_DOC_SCAN_RESULT = "KEY_DOC_SCAN_RESULT"

        /**
         * DocScanResult's own parcel layout is what carries the paths and metadata across under
         * this key.
         */
        fun fill(docScanResult: DocScanResult, intent: Intent) {
            intent.putExtra(KEY_DOC_SCAN_RESULT, docScanResult)
        }
    }
}
