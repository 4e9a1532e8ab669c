/*
 * Builds a SharingRecipient from a nullable API reply. Missing text becomes empty strings and
 * missing lists become empty lists. Resources, resource data, buttons and confirmations are handed
 * to injected mappers.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.recipient

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.recipient.SharingRecipientApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipient

class SharingRecipientApiModelMapper(
    private val sharingRecipientResourceApiModelMapper: SharingRecipientResourceApiModelMapper,
    private val sharingRecipientResourcesDataApiModelMapper: SharingRecipientResourcesDataApiModelMapper,
    private val sharingRecipientConfirmationApiModelMapper: SharingRecipientConfirmationApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<SharingRecipientApiModel, SharingRecipient>() {
    /**
     * Null button entries are skipped before the button mapper is called. Null resource and
     * resourcesData entries are instead passed to their mappers, so each keeps its place in the
     * list. Both confirmations stay null when absent rather than becoming default objects, and
     * debtDescription is passed through unchanged.
     */
    override fun map(from: SharingRecipientApiModel?): SharingRecipient = SharingRecipient(
        invitationMsisdn = from?.invitationMsisdn.orEmpty(),
        caption = from?.caption.orEmpty(),
        showConditionsUrl = from?.showConditionsUrl.orEmpty(),
        banner = from?.banner.orEmpty(),
        title = from?.title.orEmpty(),
        subtitle = from?.subtitle.orEmpty(),
        resources = from?.resources?.map { model -> sharingRecipientResourceApiModelMapper.map(model) }.orEmpty(),
        resourcesData = from?.resourcesData?.map { model -> sharingRecipientResourcesDataApiModelMapper.map(model) }.orEmpty(),
        buttons = from?.buttons?.mapNotNull { model -> model?.let { buttonApiModelMapper.map(it) } }.orEmpty(),
        rejectConfirmation = from?.rejectConfirmation?.let { model -> sharingRecipientConfirmationApiModelMapper.map(model) },
        leaveConfirmation = from?.leaveConfirmation?.let { model -> sharingRecipientConfirmationApiModelMapper.map(model) },
        debtDescription = from?.debtDescription,
    )
}
