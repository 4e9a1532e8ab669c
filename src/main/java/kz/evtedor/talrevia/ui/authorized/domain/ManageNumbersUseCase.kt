/*
 * Suspending use case with no real input that returns getUsersManagedNumbers' ResultApi unchanged,
 * so the caller sees success or failure exactly as the repository reports it, with no mapping or
 * filtering here.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.repository.ManageNumbersRepository
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.ManagedNumbersAccountDTO

class ManageNumbersUseCase(
    private val manageNumbersRepository: ManageNumbersRepository
) :
    CoreUseCase<Unit, ResultApi<List<ManagedNumbersAccountDTO>>> {

    override suspend fun execute(params: Unit): ResultApi<List<ManagedNumbersAccountDTO>> =
        manageNumbersRepository.getUsersManagedNumbers()


}
