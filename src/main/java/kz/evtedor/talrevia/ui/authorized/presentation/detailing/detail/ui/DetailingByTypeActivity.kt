/*
 * Authorized screen using activity_detailing_by_type; finishing also calls rightToLeft once the
 * base finish has run.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.ui

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class DetailingByTypeActivity :
    BaseAuthorizedActivity(R.layout.activity_detailing_by_type) {

    override fun finish() {
        super.finish()
        rightToLeft()
    }
}
