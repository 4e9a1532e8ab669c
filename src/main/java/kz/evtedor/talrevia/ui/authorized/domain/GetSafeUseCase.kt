/*
 * Loads safe information for a SafeDataModel from TariffRepository through launch and reports it
 * to the caller's callback.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.repository.TariffRepository
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeData
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeDataModel

class GetSafeUseCase(
    private val tariffRepo: TariffRepository,
) : CoreLaunchUseCase<SafeDataModel, SafeData?>() {

    override fun execute(
        param: SafeDataModel,
        result: (SafeData?) -> Unit,
    ) {
        launch(
            request = { tariffRepo.getSafeInfo(param) },
            onSuccess = { it?.let(result) },
            onError = { result(null) }
        )
    }
}
