/*
 * Converts the wrapped response into ContentOptions by running each entry of both the options and
 * additionalOptions lists through ContentOptionApiModelMapper. Entries that fail validation map to
 * null and are dropped, so each result list can be shorter than its input while keeping its order.
 */
package kz.talrevia.content.options.impl.root.data.mapper

import kz.talrevia.content.options.api.root.domain.model.ContentOptions
import kz.talrevia.content.options.impl.root.data.model.ContentOptionsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ContentOptionsApiModelMapper(
    private val contentOptionApiModelMapper: ContentOptionApiModelMapper
) : Mapper<DataApiModel<ContentOptionsApiModel>, ContentOptions>() {

    override fun map(from: DataApiModel<ContentOptionsApiModel>): ContentOptions {
        // A null data payload or a null list yields an empty list instead of an error.
        return ContentOptions(
            options = from.data?.options?.mapNotNull { apiModel ->
                contentOptionApiModelMapper.map(from = apiModel)
            }.orEmpty(),
            additionalOptions = from.data?.additionalOptions?.mapNotNull { apiModel ->
                contentOptionApiModelMapper.map(from = apiModel)
            }.orEmpty()
        )
    }

}
