/*
 * Converts a wrapped promocode-entry response into an EnterPromocode domain object, with text
 * fields defaulting to empty strings and buttons converted by ButtonApiModelMapper.
 */
package kz.talrevia.qazyna.impl.data.mapper.promocode

import kz.talrevia.qazyna.impl.data.model.promocode.EnterPromocodeApiModel
import kz.talrevia.qazyna.impl.domain.model.promocode.EnterPromocode
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class EnterPromocodeApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DataApiModel<EnterPromocodeApiModel>, EnterPromocode>() {

    /**
     * Unlike the activation mapper, buttons has no orEmpty, so a missing list stays null. The
     * regex and regexError values are passed on as nullable, and only the placeholder falls back
     * to an empty string.
     */
    override fun map(from: DataApiModel<EnterPromocodeApiModel>): EnterPromocode = EnterPromocode(
        pageTitle = from.data?.pageTitle ?: "",
        title = from.data?.title ?: "",
        description = from.data?.description ?: "",
        input = EnterPromocode.Input(
            placeholder = from.data?.input?.placeholder ?: "",
            regex = from.data?.input?.regex,
            regexError = from.data?.input?.regexError
        ),
        buttons = from.data?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }
    )
}
