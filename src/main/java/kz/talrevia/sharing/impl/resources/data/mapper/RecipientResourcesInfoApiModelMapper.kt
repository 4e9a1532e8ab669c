/*
 * Builds the domain RecipientResourcesInfo from a wrapped API response. Null text becomes empty
 * strings, and a null data object or null list becomes an empty resource list.
 */
package kz.talrevia.sharing.impl.resources.data.mapper

import kz.talrevia.sharing.api.resources.domain.model.RecipientResourcesInfo
import kz.talrevia.sharing.impl.resources.data.model.RecipientResourcesInfoApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class RecipientResourcesInfoApiModelMapper(
    private val resourceDetailsApiModelMapper: ResourceDetailsApiModelMapper,
) : Mapper<DataApiModel<RecipientResourcesInfoApiModel>, RecipientResourcesInfo>() {

    override fun map(from: DataApiModel<RecipientResourcesInfoApiModel>): RecipientResourcesInfo {
        return RecipientResourcesInfo(
            title = from.data?.title.orEmpty(),
            subtitle = from.data?.subtitle.orEmpty(),
            resources = from.data?.resourcesData?.map {
                // A null inner data still produces an entry with empty strings, 0 percent and no
                // volumes, so the list keeps its size.
                resourceDetailsApiModelMapper.map(from = it.data)
            } ?: listOf()
        )
    }
}
