/*
 * Confirms an attached phone number by sending the number and the one-time code to
 * ManageNumbersRepository.addNumberConfirmOtp. It sits alongside the send-OTP and set-name use
 * cases for adding a number.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.AddPhoneNumberConfirmOtpRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.ManageNumbersRepository
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.AddPhoneNumberConfirmOtpDTO

class AddAttachedPhoneNumberConfirmOtpUseCase(
    private val manageNumbersRepository: ManageNumbersRepository
) : CoreUseCase<Pair<String, String>, ResultApi<AddPhoneNumberConfirmOtpDTO>>{

    /**
     * The first element of the pair is the msisdn and the second is the otp. Swapping them would
     * send the code in place of the number.
     */
    override suspend fun execute(pair: Pair<String, String>): ResultApi<AddPhoneNumberConfirmOtpDTO> = manageNumbersRepository.addNumberConfirmOtp(AddPhoneNumberConfirmOtpRequestDTO(msisdn = pair.first, otp = pair.second))

}
