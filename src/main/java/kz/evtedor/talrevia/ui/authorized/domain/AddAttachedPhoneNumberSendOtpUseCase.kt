/*
 * Starts attaching a phone number by asking ManageNumbersRepository.addNumberSendOtp for a
 * one-time code for that number. It returns the repository's ResultApi unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.AddPhoneNumberSendOtpRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.ManageNumbersRepository
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.AddPhoneNumberSendOtpDTO

class AddAttachedPhoneNumberSendOtpUseCase(
    private val manageNumbersRepository: ManageNumbersRepository
) : CoreUseCase<String, ResultApi<AddPhoneNumberSendOtpDTO>>{

    /**
     * The number goes into the request DTO exactly as given, with no formatting or validation
     * here.
     */
    override suspend fun execute(msisdn: String): ResultApi<AddPhoneNumberSendOtpDTO> = manageNumbersRepository.addNumberSendOtp(AddPhoneNumberSendOtpRequestDTO(msisdn))

}
