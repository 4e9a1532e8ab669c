/*
 * Hosts the stock detail web view screen in the authorized base activity and calls rightToLeft
 * each time the activity finishes.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.detail.webview

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class StockDetailWebViewActivity : BaseAuthorizedActivity(R.layout.activity_stock_detail_webview) {
    override fun finish() {
        super.finish()
        rightToLeft()
    }
}
