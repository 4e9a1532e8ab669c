/*
 * Converts one chip of a template page into a domain Chip, delegating the title to
 * TextApiModelMapper and defaulting missing minutes to 0. A null chip still yields a Chip rather
 * than null.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.parking

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.mapper.text.TextApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.model.parking.TemplateApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.parking.Template

internal class ChipApiModelMapper(
    private val textApiModelMapper: TextApiModelMapper,
) : Mapper<TemplateApiModel.PageApiModel.ItemApiModel.ChipApiModel, Template.Item.Numerical.Chip>() {

    override fun map(from: TemplateApiModel.PageApiModel.ItemApiModel.ChipApiModel?): Template.Item.Numerical.Chip {
        return Template.Item.Numerical.Chip(
            title = textApiModelMapper.map(from?.title),
            minutes = from?.minutes ?: 0,
        )
    }
}
