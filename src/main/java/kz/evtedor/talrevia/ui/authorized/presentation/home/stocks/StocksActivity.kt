/*
 * Screen hosting the stocks layout; on finish it calls rightToLeft after the base finish.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class StocksActivity : BaseAuthorizedActivity(R.layout.activity_stocks) {
    override fun finish() {
        super.finish()
        rightToLeft()
    }
}
