/*
 * Resource row type with a title and a list of social-network strings.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model

data class UIDailyPacketIconsUI(
    val title: String,
    val socNetworks: List<String>
): UIBaseDailyPacket()
