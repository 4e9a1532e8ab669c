/*
 * Renames a managed or linked number by wrapping the caller's two strings in a request DTO. It
 * suspends on ManageNumbersRepository and returns that call's ResultApi unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers.RenameManageOrLinkedNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.ManageNumbersRepository
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.ManageNumbersMessageDTO

class RenameManagedOrLinkedNumberUseCase(
    private val manageNumbersRepository: ManageNumbersRepository
) : CoreUseCase<Pair<String, String>, ResultApi<ManageNumbersMessageDTO>> {

    override suspend fun execute(pair: Pair<String, String>): ResultApi<ManageNumbersMessageDTO> {
        // The Pair's first and second values fill the DTO's two constructor arguments in order, so
        // a caller that swaps them sends the wrong fields.
        val dto = RenameManageOrLinkedNumberRequestDTO(
            pair.first,
            pair.second
        )
        return manageNumbersRepository.renameLinkedOrManagedNumber(dto)
    }
}
