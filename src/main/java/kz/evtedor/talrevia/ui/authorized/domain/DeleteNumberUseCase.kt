/*
 * Deletes a linked or managed number by wrapping its bind id in a
 * DeleteManageOrLinkedNumberRequestDTO and returning the repository's ResultApi.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.DeleteManageOrLinkedNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.ManageNumbersRepository
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.ManageNumbersMessageDTO

class DeleteNumberUseCase(
    private val manageNumbersRepository: ManageNumbersRepository
) : CoreUseCase<String, ResultApi<ManageNumbersMessageDTO>> {
    /**
     * params is the bind id and is passed through as is, with no check for empty input.
     */
    override suspend fun execute(params: String): ResultApi<ManageNumbersMessageDTO> =
        manageNumbersRepository.deleteLinkedOrManagedNumber(
            DeleteManageOrLinkedNumberRequestDTO(
               bindId = params
            )
        )

}
