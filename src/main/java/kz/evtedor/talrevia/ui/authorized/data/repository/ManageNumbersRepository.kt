/*
 * Network access for the number-management screens. It lists the numbers linked to this account
 * and the numbers that manage it, adds a number in three calls (send a code, confirm it, set a
 * name), and deletes or renames either kind of number. It keeps no state between calls, so nothing
 * here enforces the order of the add steps.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall

import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.AddPhoneNumberConfirmOtpRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.AddPhoneNumberSendOtpRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.AddPhoneNumberSetNameRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.DeleteManageOrLinkedNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.RenameManageOrLinkedNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.AddPhoneNumberConfirmOtpDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.AddPhoneNumberSendOtpDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.LinkedNumbersAccountDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.ManageNumbersMessageDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.ManagedNumbersAccountDTO

/**
 * Numbers attached to this account and numbers that manage it. Each method wraps one ApiService
 * call in safeApiCall and returns its ResultApi.
 */
class ManageNumbersRepository(private val apiService: ApiService) {

    /**
     * Each linked number carries a non-null bindId, unlike the managing numbers from
     * getUsersManagedNumbers, whose fields are all nullable.
     */
    suspend fun getUsersAttachedNumbers(): ResultApi<List<LinkedNumbersAccountDTO>> = safeApiCall {
        apiService.getUsersAttachedNumbers()
    }

    suspend fun getUsersManagedNumbers(): ResultApi<List<ManagedNumbersAccountDTO>> = safeApiCall {
        apiService.getUsersManagedNumbers()
    }

    /**
     * First step of adding a number. The reply's blockInterval is how long to wait before another
     * code may be requested.
     */
    suspend fun addNumberSendOtp(body: AddPhoneNumberSendOtpRequestDTO): ResultApi<AddPhoneNumberSendOtpDTO> = safeApiCall {
        apiService.addNumberSendOtp(body)
    }

    /**
     * The reply's bindId identifies the new link; the set-name step uses it.
     */
    suspend fun addNumberConfirmOtp(body: AddPhoneNumberConfirmOtpRequestDTO): ResultApi<AddPhoneNumberConfirmOtpDTO> = safeApiCall {
        apiService.addNumberConfirmOtp(body)
    }

    /**
     * Last add step; its reply is only a message text, the same shape that delete and rename
     * return.
     */
    suspend fun addNumberSetName(body: AddPhoneNumberSetNameRequestDTO): ResultApi<ManageNumbersMessageDTO> = safeApiCall {
        apiService.addNumberSetName(body)
    }

    /**
     * One call serves both linked and managing numbers; the request body is the only input.
     */
    suspend fun deleteLinkedOrManagedNumber(body: DeleteManageOrLinkedNumberRequestDTO): ResultApi<ManageNumbersMessageDTO> = safeApiCall {
        apiService.deleteLinkedOrManagedNumber(body)
    }

    /**
     * Like delete, a single call renames either kind of number and replies with a message text.
     */
    suspend fun renameLinkedOrManagedNumber(body: RenameManageOrLinkedNumberRequestDTO): ResultApi<ManageNumbersMessageDTO> = safeApiCall {
        apiService.renameLinkedOrManagedNumber(body)
    }
}
