/*
 * Asks the detailing repository whether detailing can be shown, through the base class's launch
 * helper, and hands the answer to a callback.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.ui.authorized.data.models.CanShowDetailingDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.DetailingRepository
import com.belrevo.core_application.domein.CoreNonParamLaunchUseCase

class CanShowDetailingUseCase(private val repos: DetailingRepository) : CoreNonParamLaunchUseCase<CanShowDetailingDTO>() {
    override fun execute(result: (CanShowDetailingDTO) -> Unit) {
        // A null answer is dropped by the let, so the callback is not called with it.
        launch(
            { repos.makeCanShowDetailing() },
            { it?.let { result(it) } }
        )
    }
}
