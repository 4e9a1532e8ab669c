/*
 * Decides banner visibility. It shows only when more than seven days have passed since first
 * install and more than ninety since the last stored measurement, both measured from one clock
 * reading.
 */
package kz.talrevia.csi.impl.app.domain.usecase

import java.util.concurrent.TimeUnit

import kz.talrevia.csi.api.app.domain.repository.AppCsiRepository
import kz.talrevia.csi.api.app.domain.usecase.IsAppCsiBannerVisibleUseCase

private const val NINETY_DAYS = 90L

private const val SEVEN_DAYS = 7L

class DefaultIsAppCsiBannerVisibleUseCase(
    private val appCsiRepository: AppCsiRepository
): IsAppCsiBannerVisibleUseCase {

    override suspend fun invoke(): Boolean {
        val nowTime = System.currentTimeMillis()
        val firstInstallTime = appCsiRepository.getFirstInstallTime()

        // check if app installed long enough ago
        val isAppInstalledMoreRequiredTime = nowTime - firstInstallTime > TimeUnit.DAYS
                .toMillis(SEVEN_DAYS)
        if (!isAppInstalledMoreRequiredTime) return false

        // check last csi survey
        val timeLastSurvey = nowTime - appCsiRepository.getTimeLastAppCsiMeasurement()
        // A never-stored time reads as 0, so the gap is the full epoch time and passes. For
        // example, installed ten days ago with no measurement gives true.
        val isSurveyPassedMoreRequiredTime = timeLastSurvey > TimeUnit.DAYS
            .toMillis(NINETY_DAYS)

        return isAppInstalledMoreRequiredTime && isSurveyPassedMoreRequiredTime
    }
}
