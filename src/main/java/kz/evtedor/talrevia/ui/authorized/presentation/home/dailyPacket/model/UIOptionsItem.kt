/*
 * One option entry of a daily packet, with four non-null strings.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.model

data class UIOptionsItem(
    val icon: String,
    val title: String,
    val button: String,
    val action: String
)
