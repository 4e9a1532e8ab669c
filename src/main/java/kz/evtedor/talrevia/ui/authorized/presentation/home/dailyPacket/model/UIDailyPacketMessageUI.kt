package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model

/**
 * A row with only a message text.
 */
data class UIDailyPacketMessageUI(
    val message: String
): UIBaseDailyPacket()
