/*
 * Converts the donor-side sharing API model into the domain SharingDonorData. map copies the flat
 * fields directly and hands the nested parts to private helpers: the details block and its
 * conditions, the invitations list, and the recipients list, where each recipient also maps its
 * own resources list. The class has no fields, so one instance can serve any number of calls. Each
 * helper sets its own null rule, so an absent part of the response may stay null, become an object
 * of nulls, or become an empty string.
 */
package kz.evtedor.talrevia.ui.authorized.data.mappers

import kz.evtedor.talrevia.ui.authorized.data.models.sharing.RecipientResourcesApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingDetailConditionApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingDetailsApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingDonorApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingInvitationsApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRecipientsApiModel
import kz.evtedor.talrevia.ui.authorized.domain.models.Mapper
import kz.evtedor.talrevia.ui.authorized.domain.models.SharedRecipientData
import kz.evtedor.talrevia.ui.authorized.domain.models.SharingDetailConditionData
import kz.evtedor.talrevia.ui.authorized.domain.models.SharingDetailsData
import kz.evtedor.talrevia.ui.authorized.domain.models.SharingDonorData
import kz.evtedor.talrevia.ui.authorized.domain.models.SharingInvitationData
import kz.evtedor.talrevia.ui.authorized.domain.models.SharingRecipientResourcesData

class SharingDonorApiModelMapper : Mapper<SharingDonorApiModel, SharingDonorData>() {
    /**
     * subscriptionFee is the only flat field given a default: a null fee becomes an empty string.
     * Every other flat field is passed through as is, null included.
     */
    override fun map(from: SharingDonorApiModel): SharingDonorData {
        return SharingDonorData(
            caption = from.caption,
            icon = from.icon,
            description = from.description,
            detailsText = from.detailsText,
            details = mapSharingDetails(from.details),
            title = from.title,
            subscriptionFeeInfo = from.subscriptionFeeInfo,
            subscriptionFeeInfoAdditional = from.subscriptionFeeInfoAdditional,
            inviteButton = from.inviteButton,
            invitationsTitle = from.invitationsTitle,
            invitations = mapSharingInvitationsList(from.invitations),
            recipientsTitle = from.recipientsTitle,
            recipientsUsedSlotsCount = from.recipientsUsedSlotsCount,
            recipientsSlotsCapacity = from.recipientsSlotsCapacity,
            iconSharingSlotUsed = from.iconSharingSlotUsed,
            iconSharingSlotFree = from.iconSharingSlotFree,
            recipients = mapSharingRecipientsList(from.recipients),
            subscriptionFee = from.subscriptionFee ?: ""
        )
    }

    /**
     * Returns null when the API sent no conditions, so a missing block stays missing rather than
     * becoming an object full of nulls.
     */
    private fun mapSharingDetailsConditions(from : SharingDetailConditionApiModel?) : SharingDetailConditionData? {
        return from?.let {
            SharingDetailConditionData(
                button = it.button,
                url = it.url
            )
        }
    }

    /**
     * Unlike the conditions helper, this always builds a SharingDetailsData. A null input yields
     * an object whose fields are all null, so SharingDonorData gets a details object even when the
     * API left it out.
     */
    private fun mapSharingDetails(from : SharingDetailsApiModel?): SharingDetailsData {
        return SharingDetailsData(
            caption = from?.caption,
            icon = from?.icon,
            title = from?.title,
            description = from?.description,
            showConditions = mapSharingDetailsConditions(from?.showConditions)
        )
    }

    /**
     * A null list stays null and an empty list maps to an empty list. Otherwise count and order
     * are kept, with one SharingInvitationData per entry.
     */
    private fun mapSharingInvitationsList(from: List<SharingInvitationsApiModel>?) : List<SharingInvitationData>? {
        return from?.map { mapSharingInvitation(it) }
    }

    private fun mapSharingInvitation(item: SharingInvitationsApiModel) : SharingInvitationData {
        return SharingInvitationData(
            msisdn = item.msisdn,
            title = item.title,
            buttonTitle = item.buttonTitle,
            action = item.action

        )
    }

    /**
     * Follows the same null and order rules as the invitations list. Each recipient's resources
     * are mapped as well, inside mapSharingRecipient.
     */
    private fun mapSharingRecipientsList(from: List<SharingRecipientsApiModel>?) : List<SharedRecipientData>? {
        return from?.map { mapSharingRecipient(it) }
    }

    private fun mapSharingRecipient(item: SharingRecipientsApiModel) : SharedRecipientData {
        return SharedRecipientData(
            msisdn = item.msisdn,
            title = item.title,
            buttonTitle = item.buttonTitle,
            action = item.action,
            resources = mapRecipientResourcesList(item.resources)
        )
    }
    private fun mapRecipientResourcesList(from: List<RecipientResourcesApiModel>?) : List<SharingRecipientResourcesData> {
        return from!!.map { mapSharedResources(it) }
    }
    /**
     * Copies name and value one to one, with no conversion of the value.
     */
    private fun mapSharedResources(from: RecipientResourcesApiModel) : SharingRecipientResourcesData {
        return SharingRecipientResourcesData(
            name = from.name,
            value = from.value
        )
    }
}
