/*
 * Converts the donor-side sharing API response into the SharingDonor domain model by handing each
 * nested object or list to its own injected mapper. A null response or a null field never causes a
 * failure. Nested objects stay null, strings and lists become empty, and null list elements are
 * dropped wherever mapNotNull is used. Invitations feed two outputs: the combined participants
 * list and the separate invitations list.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.SharingDonorApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingDonor
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.ParticipantApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.Participant

/**
 * Each constructor argument handles one nested part of the response.
 * sharingParticipantApiModelMapper and manageParticipantApiModelMapper are each reused for two
 * fields.
 */
internal class SharingDonorApiModelMapper(
    private val sharingDetailsApiModelMapper: SharingDetailsApiModelMapper,
    private val sharingParticipantApiModelMapper: SharingParticipantApiModelMapper,
    private val additionInfoApiModelMapper: AdditionInfoApiModelMapper,
    private val notInvitesApiModelMapper: NotInvitesApiModelMapper,
    private val deletionConfirmationApiModelMapper: DeletionConfirmationApiModelMapper,
    private val slotApiModelMapper: SlotApiModelMapper,
    private val tabApiModelMapper: TabApiModelMapper,
    private val subscriptionInfoApiModelMapper: SubscriptionInfoApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val addingParticipantApiModelMapper: AddingParticipantApiModelMapper,
    private val manageParticipantApiModelMapper: ManageParticipantApiModelMapper,
    private val sectionApiModelMapper: SectionApiModelMapper,
) : Mapper<SharingDonorApiModel, SharingDonor>() {
    /**
     * Always returns a SharingDonor, even for null input. tab, subscriptionInfo and
     * addingParticipants use plain map, so every element reaches its mapper whether or not it is
     * null. sections, slots, manageParticipants, invitations and manageInvitation skip null
     * elements before mapping. buttons instead drop elements whose mapped result is null.
     */
    override fun map(from: SharingDonorApiModel?): SharingDonor = SharingDonor(
        caption = from?.caption,
        details = from?.details?.let(sharingDetailsApiModelMapper::map),
        participants = getParticipants(
            invitations = from?.invitations,
            recipients = from?.recipients
        ),
        banner = from?.banner.orEmpty(),
        additionalBanner = from?.additionalBanner.orEmpty(),
        additionalInfo = from?.additionalInfo?.let(additionInfoApiModelMapper::map),
        notInvites = from?.notInvites?.let(notInvitesApiModelMapper::map),
        deletionConfirmation = from?.deletionConfirmation?.let(deletionConfirmationApiModelMapper::map),
        sections = from?.sections?.mapNotNull { it?.let(sectionApiModelMapper::map) }.orEmpty(),
        slots = from?.slots?.mapNotNull { it?.let(slotApiModelMapper::map) }.orEmpty(),
        tab = from?.tab?.map(tabApiModelMapper::map).orEmpty(),
        subscriptionInfo = from?.subscriptionInfo?.map(subscriptionInfoApiModelMapper::map).orEmpty(),
        addingParticipants = from?.addingParticipants?.map(addingParticipantApiModelMapper::map).orEmpty(),
        invitationDescription = from?.invitationDescription.orEmpty(),
        debtDescription = from?.debtDescription,
        buttons = from?.buttons?.mapNotNull(buttonApiModelMapper::map).orEmpty(),
        manageParticipants = from?.manageParticipants?.mapNotNull { it?.let(manageParticipantApiModelMapper::map) }.orEmpty(),
        invitations = from?.invitations?.mapNotNull { it?.let(sharingParticipantApiModelMapper::map) }.orEmpty(),
        manageInvitation = from?.manageInvitation?.mapNotNull { it?.let(manageParticipantApiModelMapper::map) }.orEmpty(),
        donorType = from?.donorType.orEmpty()
    )

    /**
     * Builds the participants list from invitations first and then recipients, keeping each list's
     * order and converting every element with sharingParticipantApiModelMapper.
     */
    private fun getParticipants(
        invitations: List<ParticipantApiModel?>?,
        recipients: List<ParticipantApiModel?>?
    ): List<Participant> {
        val invitationsList = invitations?.mapNotNull { it?.let(sharingParticipantApiModelMapper::map) }.orEmpty()
        val recipientsList = recipients?.mapNotNull { it?.let(sharingParticipantApiModelMapper::map) }.orEmpty()
        // Example: invitations [A, null] and recipients null give [A'], because null elements are
        // skipped and a null list counts as empty. Entries that appear in both lists are kept
        // twice.
        return invitationsList + recipientsList
    }
}
