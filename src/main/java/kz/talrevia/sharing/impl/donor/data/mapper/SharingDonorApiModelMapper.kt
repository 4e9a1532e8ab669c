/*
 * Builds the whole sharing-donor domain model from one API response by handing each nested part to
 * its own injected mapper. A single nested object is mapped only when present and stays null
 * otherwise. An absent list becomes an empty list, and a missing banner becomes an empty string.
 * Each list keeps the order of the response, because map preserves order.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import kz.talrevia.sharing.impl.donor.data.model.SharingDonorApiModel
import kz.talrevia.sharing.impl.donor.domain.model.SharingDonor
import kz.zalvafen.core.domain.formatter.Mapper

/**
 * Takes one mapper per nested API type. AddingParticipantApiModelMapper needs its own button
 * mapper, so that mapper must be built with it before being passed in here.
 */
class SharingDonorApiModelMapper(
    private val sharingDetailsApiModelMapper: SharingDetailsApiModelMapper,
    private val sharingInvitationsApiModelMapper: SharingInvitationsApiModelMapper,
    private val sharingRecipientsApiModelMapper: SharingRecipientsApiModelMapper,
    private val additionInfoApiModelMapper: AdditionInfoApiModelMapper,
    private val notInvitesApiModelMapper: NotInvitesApiModelMapper,
    private val deletionConfirmationApiModelMapper: DeletionConfirmationApiModelMapper,
    private val slotApiModelMapper: SlotApiModelMapper,
    private val tabApiModelMapper: TabApiModelMapper,
    private val subscriptionInfoApiModelMapper: SubscriptionInfoApiModelMapper,
    private val availableButtonApiModelMapper: AvailableButtonApiModelMapper,
    private val addingParticipantApiModelMapper: AddingParticipantApiModelMapper,
) : Mapper<SharingDonorApiModel, SharingDonor>() {

    /**
     * Получение UI модели [SharingDonor] из данных [SharingDonorApiModel]
     */
    override fun map(from: SharingDonorApiModel): SharingDonor {
        // The caption is stored as title. Only the first slot is kept: a response with two slots
        // gives one Slot, and an empty or null slot list gives null. Invitations and recipients
        // are mapped element by element, so a list of three gives three domain items.
        return SharingDonor(
            title = from.caption,
            details = from.details?.let(sharingDetailsApiModelMapper::map),
            banner = from.banner ?: "",
            additionalBanner = from.additionalBanner ?: "",
            tabs = from.tab?.map(tabApiModelMapper::map) ?: listOf(),
            additionInfo = from.additionalInfo?.let(additionInfoApiModelMapper::map),
            subscriptionInfo = from.subscriptionInfo?.map(subscriptionInfoApiModelMapper::map) ?: listOf(),
            deletionConfirmation = from.deletionConfirmation?.let(deletionConfirmationApiModelMapper::map),
            notInvites = from.notInvites?.let(notInvitesApiModelMapper::map),
            availableButtons = from.availableButtons?.map(availableButtonApiModelMapper::map) ?: listOf(),
            slot = from.slots?.firstOrNull()?.let(slotApiModelMapper::map),
            addingParticipants = from.addingParticipants?.map(addingParticipantApiModelMapper::map) ?: listOf(),
            invitations = from.invitations?.map(sharingInvitationsApiModelMapper::map) ?: listOf(),
            recipients = from.recipients?.map(sharingRecipientsApiModelMapper::map) ?: listOf(),
        )
    }
}
