/*
 * Hosts the calls detailing layout as an authorized activity and calls rightToLeft right after
 * each finish.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class CallsDetailingActivity : BaseAuthorizedActivity(R.layout.activity_calls_detaling) {
    override fun finish() {
        super.finish()
        rightToLeft()
    }
}
