/*
 * Value type that pairs a button label with the action it triggers; the companion parses action
 * strings into that enum.
 */
package kz.talrevia.tariff.impl.domain.model

data class Button(
    val title: String,
    val action: ActionType
) {
    enum class ActionType {
        RECONNECT_TARIFF_ACCEPT,
        RECONNECT_TARIFF_CANCEL,
        RECONNECT_SERVICE_ACCEPT,
        RECONNECT_SERVICE_CANCEL,
        DISCONNECT_SERVICE_ACCEPT,
        DISCONNECT_SERVICE_CANCEL,
        CHANGE_TARIFF_ACCEPT,
        CHANGE_TARIFF_CANCEL,
        CONNECT_CONSTRUCTOR_NOW,
        CONNECT_CONSTRUCTOR_LATER,
        CONNECT_TARIFF_ACCEPT,
        CONNECT_TARIFF_CANCEL,
        RECONNECT_PACK_ACCEPT,
        RECONNECT_PACK_CANCEL,
        UNKNOWN
    }

    /**
     * valueOf matches names exactly, including case, so "CHANGE_TARIFF_ACCEPT" gives
     * CHANGE_TARIFF_ACCEPT, while "change_tariff_accept" throws inside runCatching and becomes
     * null. UNKNOWN comes back only for the literal string "UNKNOWN".
     */
    companion object {

        // Unknown or missing action names map to null
        fun getActionType(action: String?): ActionType? = action?.runCatching { ActionType.valueOf(this) }?.getOrNull()

    }
}
