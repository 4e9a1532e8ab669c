/*
 * Hosts the search screen by inflating its layout through the authorized base activity; onCreate
 * adds nothing beyond the base setup.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.search

import android.os.Bundle

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class SearchActivity : BaseAuthorizedActivity(R.layout.activity_search) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


}
