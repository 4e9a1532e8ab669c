/*
 * Maps a single optional API tariff action to a domain action. Unlike the list mapper, it keeps
 * actions whose button action is unrecognised, marking them UNKNOWN, and passes the confirmation
 * sheet to its injected mapper.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffActionApiModel
import kz.talrevia.tariff.impl.domain.model.TariffAction
import kz.zalvafen.core.domain.formatter.Mapper

class TariffActionApiModelMapper(
    private val confirmBottomSheetApiModelMapper: ConfirmBottomSheetApiModelMapper,
) : Mapper<TariffActionApiModel?, TariffAction?>() {

    override fun map(from: TariffActionApiModel?): TariffAction? {
        // A null input gives null instead of a default action, so callers must handle the missing
        // case.
        if (from == null) return null
        return TariffAction(
            buttonText = from.buttonText.orEmpty(),
            title = from.title.orEmpty(),
            buttonType = from.buttonType?.uppercase()?.let {
                // The raw string is upper-cased before valueOf, so letter case in the API value
                // does not matter. A name with no matching constant throws, which is caught and
                // turns into UNKNOWN.
                try {
                    TariffAction.ButtonType.valueOf(it)
                } catch (e: Throwable) {
                    null
                }
            } ?: TariffAction.ButtonType.UNKNOWN,
            buttonAction = from.buttonAction?.uppercase()?.let {
                // The same fallback applies to the button action: a null, unmatched or unparseable
                // value all become UNKNOWN.
                try {
                    TariffAction.ButtonActionType.valueOf(it)
                } catch (e: Throwable) {
                    null
                }
            } ?: TariffAction.ButtonActionType.UNKNOWN,
            confirmationBottomSheet = confirmBottomSheetApiModelMapper.map(from.confirmationBottomSheet),
        )
    }
}
