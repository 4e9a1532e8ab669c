/*
 * Hosts the service detail layout, and calls rightToLeft from its base class after every normal
 * finish.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceDetail

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class ServiceDetailActivity :
    BaseAuthorizedActivity(R.layout.activity_service_detail) {

    override fun finish() {
        super.finish()
        rightToLeft()
    }
}
