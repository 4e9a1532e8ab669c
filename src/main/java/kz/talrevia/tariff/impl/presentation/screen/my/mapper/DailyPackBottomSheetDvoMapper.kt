/*
 * Builds the daily-pack reconnect confirmation sheet from a tariff confirmation sheet. It picks
 * the accept and cancel buttons out of the button list by their action strings and turns those
 * strings into enum actions.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.mapper

import kz.talrevia.daily.pack.api.domain.model.DailyPackConfirmationAction
import kz.talrevia.daily.pack.api.presentation.model.DailyPackBottomSheetDvo
import kz.talrevia.tariff.impl.domain.model.TariffConfirmationBottomSheet
import kz.zalvafen.core.domain.formatter.Mapper

class DailyPackBottomSheetDvoMapper :
    Mapper<TariffConfirmationBottomSheet, DailyPackBottomSheetDvo>() {

    override fun map(from: TariffConfirmationBottomSheet?): DailyPackBottomSheetDvo? {
        return from?.let {
            // firstOrNull keeps only the first match when several buttons share an action. With no
            // match, the button text becomes empty and its action falls back to UNKNOWN.
            val acceptButton = from.buttons.firstOrNull { it.action == "RECONNECT_PACK_ACCEPT" }
            val cancelButton = from.buttons.firstOrNull { it.action == "RECONNECT_PACK_CANCEL" }

            DailyPackBottomSheetDvo(
                title = from.title,
                subtitle = from.subtitle,
                primaryButtonText = acceptButton?.title.orEmpty(),
                primaryButtonAction = convertToDailyPackConfirmationAction(acceptButton?.action),
                secondaryButtonText = cancelButton?.title.orEmpty(),
                secondaryButtonAction = convertToDailyPackConfirmationAction(cancelButton?.action)
            )
        }
    }

    private fun convertToDailyPackConfirmationAction(
        action: String?
    ): DailyPackConfirmationAction {
        // valueOf throws on a name that is not in the enum, and runCatching turns that into null.
        // A null action and an unmatched name both end as UNKNOWN, so "RECONNECT_PACK_ACCEPT" maps
        // to a real action only if the enum declares that exact name.
        return runCatching {
            action?.let { DailyPackConfirmationAction.valueOf(it) }
        }.getOrNull() ?: DailyPackConfirmationAction.UNKNOWN
    }
}
