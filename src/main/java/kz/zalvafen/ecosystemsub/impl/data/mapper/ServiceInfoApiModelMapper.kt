/*
 * Converts a service info response wrapped in DataApiModel into a domain ServiceInfo. Missing
 * texts become empty strings and missing lists become empty lists. Sections hold items, and the
 * top level and every item build their buttons through the same mapButtons. List entries are
 * non-null, so fields are read without safe calls, and buttons keep their actionType.
 */
package kz.zalvafen.ecosystemsub.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ecosystemsub.impl.data.model.ServiceInfoApiModel
import kz.zalvafen.ecosystemsub.impl.domain.model.Button
import kz.zalvafen.ecosystemsub.impl.domain.model.ServiceInfo

internal class ServiceInfoApiModelMapper : Mapper<DataApiModel<ServiceInfoApiModel>, ServiceInfo>() {

    override fun map(
        from: DataApiModel<ServiceInfoApiModel>,
    ): ServiceInfo = ServiceInfo(
        title = from.data?.title.orEmpty(),
        subtitle = from.data?.subtitle.orEmpty(),
        imgUrl = from.data?.imgUrl.orEmpty(),
        sections = mapSections(sections = from.data?.sections),
        buttons = mapButtons(buttons = from.data?.buttons),
    )

    /**
     * A null section list yields an empty list, and each section's null item list is emptied with
     * orEmpty.
     */
    private fun mapSections(sections: List<ServiceInfoApiModel.Section>?): List<ServiceInfo.Section> =
        sections?.map {
            ServiceInfo.Section(
                type = it.type.orEmpty(),
                title = it.title.orEmpty(),
                description = it.description,
                items = mapSectionItems(items = it.items).orEmpty(),
            )
        }.orEmpty()

    private fun mapSectionItems(items: List<ServiceInfoApiModel.Section.Item>?): List<ServiceInfo.Section.Item>? =
        items?.map {
            ServiceInfo.Section.Item(
                imgUrl = it.imgUrl.orEmpty(),
                title = it.title.orEmpty(),
                description = it.description.orEmpty(),
                iconUrl = it.iconUrl,
                buttons = mapButtons(buttons = it.buttons),
            )
        }

    /**
     * A null button list yields an empty list, never null.
     */
    private fun mapButtons(buttons: List<ServiceInfoApiModel.Button>?): List<Button> =
        buttons?.map {
            Button(
                type = it.type.orEmpty(),
                title = it.title.orEmpty(),
                action = it.action.orEmpty(),
                actionType = it.actionType.orEmpty(),
            )
        } ?: emptyList()
}
