/*
 * Shows the balance refill screen from its layout and calls rightToLeft after the base finish when
 * the screen closes.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.refillBalance

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class BalanceRefillActivity : BaseAuthorizedActivity(R.layout.activity_refill_balance) {

    override fun finish() {
        super.finish()
        rightToLeft()
    }

}
