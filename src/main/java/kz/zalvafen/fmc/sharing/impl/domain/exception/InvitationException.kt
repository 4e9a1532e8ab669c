/*
 * Carries a failed invitation as a runtime exception, with the message, an optional HTTP status, a
 * string code and a bottom sheet to show: a Code, title, subtitle, message text and typed buttons.
 */
package kz.zalvafen.fmc.sharing.impl.domain.exception

import kz.zalvafen.fmc.sharing.impl.data.model.ButtonType

internal class InvitationException(
    override val message: String,
    val httpCode: Int?,
    val code: String,
    val bottomSheet: BottomSheet,
) : java.lang.RuntimeException(message) {

    class BottomSheet(
        val code: Code,
        val title: String,
        val subtitle: String,
        val message: String,
        val buttons: List<Button>,
    ) {

        enum class Code {
            INVITE_CHANGE_TARIFF, INVITE_TO_TALREVIA, UNKNOWN;
        }

        /**
         * Each button has its own Code enum, apart from the sheet's Code, plus a ButtonType, a
         * label and a url.
         */
        class Button(
            val code: Code,
            val type: ButtonType,
            val title: String,
            val url: String,
        ) {

            enum class Code {
                TALREVIA_INVITE, CHANGE_TARIFF_INVITE, UNKNOWN;
            }
        }
    }
}
