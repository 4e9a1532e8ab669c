/*
 * A screen whose content comes entirely from its layout, inside the authorized base activity;
 * finish also calls rightToLeft afterward.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class EshopWebViewActivity :
    BaseAuthorizedActivity(R.layout.activity_eshop_web_view) {

    override fun finish() {
        super.finish()
        rightToLeft()
    }
}
