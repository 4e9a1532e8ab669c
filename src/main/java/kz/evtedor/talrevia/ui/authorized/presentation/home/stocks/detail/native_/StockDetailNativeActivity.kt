/*
 * An authorized activity that hosts the native stock detail layout and calls rightToLeft just
 * after super.finish().
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.detail.native_

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class StockDetailNativeActivity : BaseAuthorizedActivity(
    R.layout.activity_stock_detail_native
) {

    override fun finish() {
        super.finish()
        rightToLeft()
    }
}
