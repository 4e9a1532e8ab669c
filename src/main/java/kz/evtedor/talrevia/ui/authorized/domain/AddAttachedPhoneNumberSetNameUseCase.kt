/*
 * Names an attached number through ManageNumbersRepository.addNumberSetName, returning the
 * repository's ResultApi as is.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.AddPhoneNumberSetNameRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.ManageNumbersRepository
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.ManageNumbersMessageDTO

class AddAttachedPhoneNumberSetNameUseCase(
    private val manageNumbersRepository: ManageNumbersRepository
) : CoreUseCase<Pair<String, String>, ResultApi<ManageNumbersMessageDTO>>{

    /**
     * The first element of the pair is the bindId and the second is the display name. For example,
     * ("42", "Mom") sends bindId 42 with name Mom.
     */
    override suspend fun execute(pair: Pair<String, String>): ResultApi<ManageNumbersMessageDTO> = manageNumbersRepository.addNumberSetName(AddPhoneNumberSetNameRequestDTO(bindId = pair.first, name = pair.second))

}
