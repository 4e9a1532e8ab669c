/*
 * Hosts the service details screen in the authorized area, and calls rightToLeft after the base
 * finish every time it closes.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class ServiceMoreInfoActivity : BaseAuthorizedActivity(R.layout.activity_service_more_info) {

    override fun finish() {
        super.finish()
        rightToLeft()
    }
}
