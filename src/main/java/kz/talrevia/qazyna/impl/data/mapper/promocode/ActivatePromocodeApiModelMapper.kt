/*
 * Turns a wrapped promocode-activation response into an ActivatePromocode domain object. Missing
 * values get fixed defaults, and each button is converted by the injected ButtonApiModelMapper.
 */
package kz.talrevia.qazyna.impl.data.mapper.promocode

import kz.talrevia.qazyna.impl.data.model.promocode.ActivatePromocodeApiModel
import kz.talrevia.qazyna.impl.domain.model.promocode.ActivatePromocode
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class ActivatePromocodeApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DataApiModel<ActivatePromocodeApiModel>, ActivatePromocode>() {

    /**
     * Every read goes through from.data with safe calls. A null data gives offerId -1, empty title
     * and message, a null iconUrl and an empty button list, and mapNotNull drops any null result
     * from the button mapper.
     */
    override fun map(from: DataApiModel<ActivatePromocodeApiModel>): ActivatePromocode =
        ActivatePromocode(
            offerId = from.data?.offerId ?: -1,
            screen = ActivatePromocode.Screen(
                title = from.data?.screen?.title ?: "",
                iconUrl = from.data?.screen?.iconUrl,
                message = from.data?.screen?.message ?: "",
                buttons = from.data?.screen?.buttons
                    ?.mapNotNull { buttonApiModelMapper.map(it) }
                    .orEmpty()
            )
        )
}
