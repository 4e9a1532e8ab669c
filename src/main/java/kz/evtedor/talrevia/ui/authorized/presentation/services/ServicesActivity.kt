/*
 * Hosts the services layout in an authorized activity and calls rightToLeft right after the
 * activity finishes.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class ServicesActivity : BaseAuthorizedActivity(R.layout.activity_services) {

    override fun finish() {
        super.finish()
        rightToLeft()
    }
}
