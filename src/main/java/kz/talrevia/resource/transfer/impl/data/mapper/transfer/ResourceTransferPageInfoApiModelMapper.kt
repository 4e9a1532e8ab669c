/*
 * Top-level mapper for the resource transfer page. It unwraps the DataApiModel envelope and builds
 * ResourceTransferPageInfo, passing the input, resources, confirmation sheet and buttons to their
 * own mappers. Every field is read from the nullable data. A response with no data still gives a
 * page with UNKNOWN state, null title, subtitle and icon, null input, resources and sheet, and an
 * empty button list.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.transfer

import kz.talrevia.resource.transfer.impl.data.model.transfer.ResourceTransferPageInfoApiModel
import kz.talrevia.resource.transfer.impl.domain.model.transfer.ResourceTransferPageInfo
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferPageInfoApiModelMapper(
    private val pageResourceApiModelMapper: ResourceTransferPageResourceApiModelMapper,
    private val confirmBottomSheetApiModelMapper: ResourceTransferPageConfirmBottomSheetApiModelMapper,
    private val pageInputApiModelMapper: ResourceTransferPageInputApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<ResourceTransferPageInfoApiModel>, ResourceTransferPageInfo>() {

    override fun map(from: DataApiModel<ResourceTransferPageInfoApiModel>) = ResourceTransferPageInfo(
        state = getStateOrUnknown(from.data?.state),
        title = from.data?.title,
        subtitle = from.data?.subtitle,
        infoIcon = from.data?.infoIcon,
        input = pageInputApiModelMapper.map(from.data?.input),
        resources = pageResourceApiModelMapper.map(from.data?.resources),
        buttons = from.data?.buttons?.mapNotNull { apiModel -> buttonApiModelMapper.map(apiModel) }.orEmpty(),
        confirmationBottomSheet = confirmBottomSheetApiModelMapper.map(from.data?.confirmationBottomSheet),
    )

    /**
     * The state string is uppercased and matched against the ResourceTransferType constant names.
     * If it is null or matches no name, firstOrNull finds nothing and the state falls back to
     * UNKNOWN.
     */
    private fun getStateOrUnknown(state: String?) = ResourceTransferPageInfo.ResourceTransferType.entries
        .firstOrNull { it.name == state?.uppercase() } ?: ResourceTransferPageInfo.ResourceTransferType.UNKNOWN
}
