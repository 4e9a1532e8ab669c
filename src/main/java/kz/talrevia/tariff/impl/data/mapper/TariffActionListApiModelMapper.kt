/*
 * Maps a list of API tariff actions to domain actions and filters out every action whose button
 * action cannot be parsed. Each kept action is built the same way as in the single-action mapper,
 * with its confirmation sheet mapped by the injected mapper.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffActionApiModel
import kz.talrevia.tariff.impl.domain.model.TariffAction
import kz.zalvafen.core.domain.formatter.Mapper

class TariffActionListApiModelMapper(
    private val confirmBottomSheetApiModelMapper: ConfirmBottomSheetApiModelMapper,
) : Mapper<List<TariffActionApiModel>?, List<TariffAction>>() {

    /**
     * A null list gives an empty list. An unrecognised button type does not drop the action; only
     * the button action is used as a filter.
     */
    override fun map(from: List<TariffActionApiModel>?) = from
        ?.mapNotNull { model ->
            // Actions with an unrecognised button action are skipped
            if (isUnknownButtonAction(model.buttonAction)) {
                null
            } else {
                TariffAction(
                    buttonText = model.buttonText.orEmpty(),
                    title = model.title.orEmpty(),
                    buttonType = model.buttonType?.uppercase()?.let {
                        try {
                            TariffAction.ButtonType.valueOf(it)
                        } catch (e: Throwable) {
                            null
                        }
                    } ?: TariffAction.ButtonType.UNKNOWN,
                    buttonAction = getButtonAction(model.buttonAction),
                    confirmationBottomSheet = confirmBottomSheetApiModelMapper.map(model.confirmationBottomSheet),
                )
            }
        }
        ?: emptyList()

    /**
     * Upper-cases the raw value and looks it up by enum name. A null value, or a name valueOf
     * rejects, falls back to UNKNOWN.
     */
    private fun getButtonAction(value: String?) = try {
        value
            ?.uppercase()
            ?.let { TariffAction.ButtonActionType.valueOf(it) }
    } catch (e: Throwable) {
        null
    } ?: TariffAction.ButtonActionType.UNKNOWN

    /**
     * Because the check compares against UNKNOWN, a null action and the literal string "unknown"
     * are both filtered out as well. The value is parsed twice, once here and once when the action
     * is built.
     */
    private fun isUnknownButtonAction(value: String?) =
        getButtonAction(value) == TariffAction.ButtonActionType.UNKNOWN
}
