/*
 * Resource row type with only a title and a status string.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model

data class UIDailyPacketValueUI(
    val title: String,
    val status: String
): UIBaseDailyPacket()
