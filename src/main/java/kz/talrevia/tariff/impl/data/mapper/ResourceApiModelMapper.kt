/*
 * Converts the resources of one resource page block into domain resources, keeping only entries
 * whose type string names a known constant. Each kept resource gets empty-string, zero or
 * empty-list defaults for missing values. Its buttons, both on the resource and inside its
 * optional extend bottom sheet, go one by one through the injected button mapper. getResourceType
 * does the type parsing used both to filter and to fill the type field.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.ResourcePagesApiModel
import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceApiModelMapper(

    private val resourcePageButtonApiModelMapper: ResourcePageButtonApiModelMapper,

    ) : Mapper<List<ResourcePagesApiModel.Page.ResourceBlock.Resource?>?, List<ResourcePage.ResourceBlock.Resource>>() {

    override fun map(from: List<ResourcePagesApiModel.Page.ResourceBlock.Resource?>?): List<ResourcePage.ResourceBlock.Resource> {
        // A resource is dropped when it is null or when its type is null or unrecognised, so
        // UNKNOWN never reaches the output. The type string is parsed twice: once here and once
        // for the type field.
        return from?.mapNotNull { resource ->
            if (resource != null && !isUnknownResourceType(resource.type)) {
                ResourcePage.ResourceBlock.Resource(
                    id = resource.id.orEmpty(),
                    title = resource.title.orEmpty(),
                    expirationDate = resource.expirationDate,
                    remainPercent = resource.remainPercent ?: 0,
                    remaining = resource.remaining,
                    icons = resource.icons?.filterNotNull().orEmpty(),
                    unlimitedServiceIcons = resource.unlimitedServiceIcons?.filterNotNull().orEmpty(),
                    type = getResourceType(resource.type),
                    valueIcon = resource.valueIcon,
                    buttons = resource.buttons.orEmpty().mapNotNull { button ->
                        button?.let {
                            // Null buttons are skipped first, so the button mapper only receives
                            // non-null models.
                            resourcePageButtonApiModelMapper.map(it)
                        }
                    },
                    extendBottomSheet = resource.extendBottomSheet?.let {
                        mapExtendedBottomSheet(it)
                    },
                )
            } else {
                null
            }
        }.orEmpty()
    }

    /**
     * Upper-cases the raw type and looks up the enum constant. valueOf throws when nothing
     * matches, and the catch plus the elvis turn that case and a null type into UNKNOWN.
     */
    private fun getResourceType(type: String?): ResourcePage.ResourceBlock.Resource.Type {
        return type?.uppercase()?.let {
            try {
                ResourcePage.ResourceBlock.Resource.Type.valueOf(it)
            } catch (e: Throwable) {
                null
            }
        } ?: ResourcePage.ResourceBlock.Resource.Type.UNKNOWN
    }

    private fun isUnknownResourceType(type: String?): Boolean {
        return getResourceType(type) == ResourcePage.ResourceBlock.Resource.Type.UNKNOWN
    }

    private fun mapExtendedBottomSheet(
        from: ResourcePagesApiModel.Page.ResourceBlock.Resource.ExtendBottomSheet
    ): ResourcePage.ResourceBlock.Resource.ExtendBottomSheet {
        return ResourcePage.ResourceBlock.Resource.ExtendBottomSheet(
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            description = from.description.orEmpty(),
            prolongCode = from.prolongCode.orEmpty(),
            buttons = from.buttons.orEmpty().mapNotNull {
                it?.let(resourcePageButtonApiModelMapper::map)
            }
        )
    }

}
