/*
 * Passes the daily packet layout resource to its base activity constructor and adds no behaviour
 * of its own.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class DailyPacketActivity : BaseAuthorizedActivity(R.layout.activity_daily_packet) {

}
