/*
 * Builds a tariff-change request for the current phone number from a UITariffPersonal and a
 * change-now flag, then returns the repository's ResultApi.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffResponseDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.UITariffPersonal
import kz.evtedor.talrevia.ui.authorized.data.repository.TariffRepository

class ChangeTariffPersonalTariffUseCase(
    private val repos: TariffRepository,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase
) : CoreUseCase<Pair<UITariffPersonal?, Boolean>, ResultApi<ChangeTariffResponseDTO>> {
    override suspend fun execute(params: Pair<UITariffPersonal?, Boolean>): ResultApi<ChangeTariffResponseDTO> =
        repos.changeToTariff(
            ChangeTariffRequestDTO().apply {
                // The phone number is read each time execute runs.
                msisdn = getPhoneNumberUseCase.execute()
                // With a null tariff, tariffId and options both stay null while changeNow is still
                // sent.
                tariffId = params.first?.tariffId
                changeNow = params.second
                // distinct keeps the first of each repeated id in order, so totalIds [3, 5, 3] are
                // sent as options [3, 5].
                options = params.first?.totalIds?.distinct()
            }
        )
}
