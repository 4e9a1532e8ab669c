/*
 * Holds an invitation outcome: an optional message and an optional bottom sheet of recipient
 * details plus buttons, each with a Code, title, ButtonType and url.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

import kz.zalvafen.fmc.sharing.impl.data.model.ButtonType

/**
 * Neither field is required, so a result may carry neither a message nor a sheet.
 */
data class SharingRecipientInvitationResult(
    val message: String?,
    val bottomSheet: BottomSheet?
) {

    data class BottomSheet(
        val code: String,
        val title: String,
        val subtitle: String,
        val recipientPhone: String,
        val recipientSubscriberId: String,
        val recipientChildAccountName: String,
        val mbbModel: String,
        val buttons: List<Button>
    ) {

        data class Button(
            val code: Code,
            val title: String,
            val type: ButtonType,
            val url: String
        ) {

            enum class Code {
                START_ROUTER_KEY,
                START_ROUTER_SHARING,
                UNKNOWN
            }
        }
    }
}
