/*
 * Describes one action button on a tariff: its label, title, visual style, what it triggers, and
 * an optional confirmation sheet.
 */
package kz.talrevia.tariff.impl.domain.model

data class TariffAction(
    val buttonText: String,
    val title: String,
    val buttonType: ButtonType,
    val buttonAction: ButtonActionType,
    val confirmationBottomSheet: TariffConfirmationBottomSheet?
) {
    enum class ButtonType {
        PRIMARY,
        SECONDARY,
        UNKNOWN
    }

    /**
     * UNKNOWN sits beside the named actions; nothing here picks it.
     */
    enum class ButtonActionType {
        RECONNECT_TARIFF,
        RECONNECT_SERVICE,
        DISCONNECT_SERVICE,
        REPLENISH_TARIFF,
        RECONNECT_PACK,
        UNKNOWN
    }
}
