/*
 * Converts API button entries into domain buttons, turning the free-text type and action strings
 * into enum values and passing the confirmation sheet to its own mapper. Null entries are dropped,
 * and a null list gives an empty one.
 */
package kz.talrevia.tariff.impl.data.mapper

import java.util.Locale
import kz.talrevia.tariff.impl.data.model.TariffConditionsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.zalvafen.core.domain.formatter.Mapper

class TariffConditionsButtonApiModelMapper(
    private val confirmBottomSheetApiModelMapper: ConfirmBottomSheetApiModelMapper
) : Mapper<List<TariffConditionsApiModel.Button?>?, List<TariffConditions.Button>>() {

    override fun map(from: List<TariffConditionsApiModel.Button?>?): List<TariffConditions.Button> = from?.mapNotNull { button ->
        if (button == null) return@mapNotNull null
        TariffConditions.Button(
            title = button.title.orEmpty(),
            // Unknown values fall back to UNKNOWN
            type = button.type?.uppercase(locale = Locale.ROOT)?.let {
                try {
                    TariffConditions.Button.Type.valueOf(it)
                } catch (e: Throwable) {
                    null
                }
            } ?: TariffConditions.Button.Type.UNKNOWN,
            action = button.action?.uppercase(locale = Locale.ROOT)?.let {
                try {
                    TariffConditions.Button.Action.valueOf(it)
                } catch (e: Throwable) {
                    null
                }
            } ?: TariffConditions.Button.Action.UNKNOWN,
            confirmationBottomSheet = confirmBottomSheetApiModelMapper.map(from = button.confirmationBottomSheet)
        )
    } ?: listOf()
}
