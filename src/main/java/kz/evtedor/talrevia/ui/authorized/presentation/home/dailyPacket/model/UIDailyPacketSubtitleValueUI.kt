/*
 * Resource row type with title, subtitle and status strings, all non-null.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model

data class UIDailyPacketSubtitleValueUI(
    val title: String,
    val subtitle: String,
    val status: String
): UIBaseDailyPacket()
