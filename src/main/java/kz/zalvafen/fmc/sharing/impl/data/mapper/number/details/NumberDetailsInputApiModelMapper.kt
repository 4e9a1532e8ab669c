/*
 * Maps one API input field into a NumberDetailsInput, converting each of its options through the
 * injected option mapper.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.number.details

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.number.details.NumberDetailsInputApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetailsInput

internal class NumberDetailsInputApiModelMapper(
    private val inputOptionApiModelMapper: InputOptionApiModelMapper,
) : Mapper<NumberDetailsInputApiModel, NumberDetailsInput>() {
    /**
     * Only code and placeholder fall back to empty strings. The other fields stay null when
     * missing, and options stays null rather than empty when the list is absent, so a null model
     * gives code "" and all other fields null.
     */
    override fun map(from: NumberDetailsInputApiModel?): NumberDetailsInput = NumberDetailsInput(
        code = from?.code.orEmpty(),
        title = from?.title,
        placeholder = from?.placeholder.orEmpty(),
        icon = from?.icon,
        maxLength = from?.maxLength,
        hint = from?.hint,
        label = from?.label,
        options = from?.options?.mapNotNull { option -> inputOptionApiModelMapper.map(option) },
    )
}
