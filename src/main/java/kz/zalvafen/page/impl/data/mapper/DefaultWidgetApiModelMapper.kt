/*
 * Converts a nullable widget API model into a domain Page.Widget without nulls in its lists or
 * type strings. map builds the widget and hands each block to mapBlock, each block's elements to
 * mapElements, and every data list at all three levels to mapData. Null lists become empty lists
 * and null items are dropped, so blocks [null, b] yields one Block.
 */
package kz.zalvafen.page.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.page.api.data.mapper.WidgetApiModelMapper
import kz.zalvafen.page.api.data.model.WidgetApiModel
import kz.zalvafen.page.api.domain.model.Page

class DefaultWidgetApiModelMapper : Mapper<WidgetApiModel, Page.Widget>(),
    WidgetApiModelMapper {

    override fun map(from: WidgetApiModel): Page.Widget {
        return Page.Widget(
            type = from.type ?: "",
            blocks = from.blocks?.mapNotNull { blockItem ->
                blockItem?.let(::mapBlock)
            } ?: emptyList(),
            code = from.code,
            link = from.link,
            title = from.title,
            description = from.description,
            imgUrl = from.imgUrl,
            data = from.data?.mapNotNull { dataItem ->
                dataItem?.let { mapData(it) }
            } ?: emptyList()
        )
    }

    /**
     * A null block type becomes an empty string; the optional text, link and icon fields are
     * copied as they are.
     */
    private fun mapBlock(
        from: WidgetApiModel.Block
    ) =
        Page.Widget.Block(
            type = from.type ?: "",
            imgUrl = from.imgUrl,
            link = from.link,
            elements = from.elements?.mapNotNull { element ->
                element?.let { mapElements(it) }
            } ?: emptyList(),
            title = from.title,
            description = from.description,
            action = from.action,
            data = from.data?.mapNotNull { dataItem ->
                dataItem?.let { mapData(it) }
            } ?: emptyList(),
            icon = from.icon,
            code = from.code
        )

    /**
     * Same null rules as mapBlock: missing type becomes "" and null data items are skipped.
     */
    private fun mapElements(
        from: WidgetApiModel.Block.Element
    ) =
        Page.Widget.Block.Element(
            type = from.type ?: "",
            title = from.title,
            code = from.code,
            action = from.action,
            description = from.description,
            imgUrl = from.imgUrl,
            data = from.data?.mapNotNull { data ->
                data?.let { mapData(it) }
            } ?: emptyList()
        )

    /**
     * Both fields default to "", so a code of null with a value of "5" becomes Data("", "5").
     */
    private fun mapData(
        from: WidgetApiModel.Block.Data
    ) =
        Page.Widget.Block.Data(
            code = from.code ?: "",
            value = from.value ?: ""
        )
}
