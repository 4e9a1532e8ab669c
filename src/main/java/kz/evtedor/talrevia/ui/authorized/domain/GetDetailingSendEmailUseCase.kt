/*
 * Sends a detailing report by email for a date period by building the request DTO and passing it
 * to the repository. The repository's ResultApi is returned to the caller unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingSendEmailRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.repository.DetailingRepository

class GetDetailingSendEmailUseCase(
    private val repo: DetailingRepository,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase
) : CoreUseCase<Pair<String, String>, ResultApi<MessageApiModel>> {
    /**
     * param.first is the period's start and param.second its end. The msisdn always comes from
     * getPhoneNumberUseCase, and type is always "all".
     */
    override suspend fun execute(param: Pair<String, String>): ResultApi<MessageApiModel> {
        // The phone number use case is called on every execution, so each request uses its current
        // value. The period fields are passed by name, so their order here does not matter.
        return repo.makeSendDetailingEmail(
            DetailingSendEmailRequestDTO(
                msisdn = getPhoneNumberUseCase.execute(),
                periodEnd = param.second,
                periodStart = param.first,
                type = "all"
            )
        )
    }
}
