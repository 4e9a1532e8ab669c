/*
 * Asks the tariff repository to reactivate the tariff and returns its result unchanged. The
 * request is built from the phone number that UserDataRepository holds when execute runs, so it
 * carries whatever number is stored at that moment.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreNonParamUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.ReactivateTariffRequestApiModel
import kz.evtedor.talrevia.ui.authorized.data.repository.TariffRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository

class ReactivateTariffUseCase(
    private val repos: TariffRepository,
    private val userRepository: UserDataRepository,
) :
    CoreNonParamUseCase {

    override suspend fun execute() =
        repos.makeReactivateTariff(ReactivateTariffRequestApiModel(userRepository.phoneNumber))

}
