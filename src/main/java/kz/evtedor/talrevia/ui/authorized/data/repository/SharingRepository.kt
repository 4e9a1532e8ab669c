/*
 * Forwards sharing requests to SharingServiceApi, with one suspend method per endpoint. Each call
 * runs inside safeApiCall, and its ResultApi is returned unchanged. The methods split into a donor
 * side (donor page, send or withdraw an invitation, remove a recipient) and a recipient side
 * (recipient page, accept or reject an invitation, remove a donor). Page loads take an msisdn
 * string, and every action takes a SharingRequestDto and yields a MessageApiModel.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall
import kz.evtedor.talrevia.network.SharingServiceApi
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingDonorApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRecipientApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRequestDto

/**
 * The class holds no state besides the public service reference, so the calls need no set order.
 */
class SharingRepository(
    val sharingServiceApi: SharingServiceApi
) {

    suspend fun getUnlimSharingDonorResources(msisdn: String): ResultApi<SharingDonorApiModel> =
        safeApiCall {
            sharingServiceApi.fetchDonorPage(msisdn)
        }

    /**
     * The request object goes to the service as given, and this layer neither builds nor checks
     * it.
     */
    suspend fun sendInvitationToRecipient(param: SharingRequestDto): ResultApi<MessageApiModel> =
        safeApiCall {
            sharingServiceApi.sendInvitation(param)
        }

    suspend fun withdrawDonorInvitation(param: SharingRequestDto): ResultApi<MessageApiModel> =
        safeApiCall {
            sharingServiceApi.withdrawInvitation(param)
        }

    suspend fun deleteDonorRecipient(param: SharingRequestDto): ResultApi<MessageApiModel> =
        safeApiCall {
            sharingServiceApi.deleteRecipient(param)
        }

    suspend fun getUnlimSharingRecipientResources(msisdn: String): ResultApi<SharingRecipientApiModel> =
        safeApiCall {
            sharingServiceApi.fetchRecipientPage(msisdn)
        }

    suspend fun acceptUnlimSharingRecipientInvite(param: SharingRequestDto): ResultApi<MessageApiModel> =
        safeApiCall {
            sharingServiceApi.sharingAccept(param)
        }

    suspend fun rejectUnlimSharingRecipientInvite(param: SharingRequestDto): ResultApi<MessageApiModel> =
        safeApiCall {
            sharingServiceApi.rejectInvitation(param)
        }

    suspend fun deleteUnlimSharingRecipientDonor(param: SharingRequestDto): ResultApi<MessageApiModel> =
        safeApiCall {
            sharingServiceApi.deleteDonor(param)
        }

}
