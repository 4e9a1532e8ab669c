/*
 * Turns one template page into a list of domain items, building a text or numerical item for each
 * entry according to its valueType string. Titles, subtitles and error messages go through
 * TextApiModelMapper, and chips go through ChipApiModelMapper. Absent numbers default to 0 and
 * absent strings to empty.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.parking

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.mapper.text.TextApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.model.parking.TemplateApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.parking.Template

internal class ItemApiModelMapper(
    private val textApiModelMapper: TextApiModelMapper,
    private val chipApiModelMapper: ChipApiModelMapper,
) : Mapper<TemplateApiModel.PageApiModel, List<Template.Item>>() {

    override fun map(from: TemplateApiModel.PageApiModel?): List<Template.Item> {
        // Null entries are dropped, and a null page or null item list yields an empty list. Any
        // valueType other than "numerical", including null, becomes a text item, so an
        // unrecognised value maps the same as "text".
        return from?.items?.mapNotNull { item ->
            item?.let { data ->
                when (data.valueType) {
                    "text" -> toTextItem(data)
                    "numerical" -> toNumericalItem(data)
                    else -> toTextItem(data)
                }
            }
        } ?: emptyList()
    }

    private fun toTextItem(from: TemplateApiModel.PageApiModel.ItemApiModel): Template.Item.Text {
        return Template.Item.Text(
            code = from.code.orEmpty(),
            title = textApiModelMapper.map(from.title),
            subtitle = textApiModelMapper.map(from.subtitle),
            maxLength = from.maxLength ?: 0,
            regex = from.regex.orEmpty(),
            minLength = from.minLength ?: 0,
            regexError = textApiModelMapper.map(from.regexError),
            minLengthError = textApiModelMapper.map(from.minLengthError),
        )
    }

    /**
     * A numerical item carries amount bounds, their error texts and chips instead of the regex and
     * minimum-length fields of a text item. Missing bounds become 0.
     */
    private fun toNumericalItem(from: TemplateApiModel.PageApiModel.ItemApiModel): Template.Item.Numerical {
        return Template.Item.Numerical(
            code = from.code.orEmpty(),
            title = textApiModelMapper.map(from.title),
            subtitle = textApiModelMapper.map(from.subtitle),
            maxLength = from.maxLength ?: 0,
            minAmount = from.minAmount ?: 0,
            maxAmount = from.maxAmount ?: 0,
            minAmountError = textApiModelMapper.map(from.minAmountError),
            maxAmountError = textApiModelMapper.map(from.maxAmountError),
            chips = from.chips?.mapNotNull { chipApiModel ->
                chipApiModel?.let {
                    // Only non-null chips reach the chip mapper, so the resulting chip list never
                    // contains entries built from null input.
                    chipApiModelMapper.map(chipApiModel)
                }
            }.orEmpty(),
        )
    }
}
