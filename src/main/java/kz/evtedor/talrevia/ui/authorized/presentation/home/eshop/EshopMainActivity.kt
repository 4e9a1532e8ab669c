/*
 * Declares the e-shop screen from the activity_eshop_main layout and calls rightToLeft after every
 * finish.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class EshopMainActivity : BaseAuthorizedActivity(
    R.layout.activity_eshop_main
) {
    override fun finish() {
        super.finish()
        rightToLeft()
    }
}
