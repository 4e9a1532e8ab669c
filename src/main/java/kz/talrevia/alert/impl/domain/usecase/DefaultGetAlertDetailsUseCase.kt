/*
 * Loads a page's alert only when the main alert feature toggle is on, reading the toggle map
 * before any alert request.
 */
package kz.talrevia.alert.impl.domain.usecase

import kz.talrevia.alert.api.domain.model.Alert
import kz.talrevia.alert.api.domain.usecase.GetAlertDetailsUseCase
import kz.talrevia.alert.impl.domain.repository.AlertRepository
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository

internal class DefaultGetAlertDetailsUseCase(
    private val featureToggleRepository: FeatureToggleRepository,
    private val alertRepository: AlertRepository,
) : GetAlertDetailsUseCase {

    // region Public methods

    override suspend fun invoke(pageCode: String): Alert? {
        // A null map or missing key yields null here.
        val featureToggle = featureToggleRepository.getFeatureToggleMap()?.get(MAIN_ALERT_FEATURE_TOGGLE)

        // Null and false both count as off.
        return if (featureToggle == true) {
            alertRepository.getAlertContent(pageCode)
        } else {
            null
        }
    }

    // endregion Public methods
}
