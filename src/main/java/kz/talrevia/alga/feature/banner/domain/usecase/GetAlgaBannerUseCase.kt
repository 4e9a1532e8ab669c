/*
 * Builds the banner and keeps the local and server step counts in line. execute may first send the
 * cached step data to the repository, then fetches the banner and parses its walked figure. It
 * saves that figure as the local daily steps when it is higher than the cached count.
 */
package kz.talrevia.alga.feature.banner.domain.usecase

import kz.talrevia.alga.feature.banner.domain.models.AlgaBanner
import kz.talrevia.alga.feature.banner.domain.repository.AlgaBannerRepository
import kz.talrevia.alga.utils.StepCounterProvider
import kz.talrevia.core.common.SharedPrefRepository
import kz.zalvafen.core.domain.util.ext.empty

private const val BLANK_VALUE = " "

class GetAlgaBannerUseCase(
    private val algaBannerRepository: AlgaBannerRepository,
    private val stepCounterProvider: StepCounterProvider,
    private val sharedPrefRepository: SharedPrefRepository
) {
    suspend fun execute(shouldCheckCachedSteps: Boolean): AlgaBanner {
        val isStepsCountAvailable = stepCounterProvider.isAvailable()
        val msisdn = sharedPrefRepository.getMsisdnNumber().orEmpty()
        // Cached steps are sent only when the caller asks for it and the step counter is
        // available.
        if (shouldCheckCachedSteps && isStepsCountAvailable) {
            checkCachedSteps()
        }
        val banner = algaBannerRepository.getBanner(isStepsCountAvailable, msisdn)
        // Space characters are replaced before parsing; a missing card or text that does not parse
        // as an Int gives 0.
        val bannerSteps = banner.stepsCard?.walked?.replace(BLANK_VALUE, String.empty)?.toIntOrNull() ?: 0
        synchronizeStepsIfNeed(bannerSteps)
        return banner
    }

    private suspend fun checkCachedSteps() {
        // Any failure here is swallowed, so the banner is still fetched.
        runCatching {
            with(stepCounterProvider) {
                registerEventListener()
                val cachedStepInfo = getCachedStepInfo()
                algaBannerRepository.sendData(cachedStepInfo.totalCaloriesBurned, cachedStepInfo.totalSteps)
            }
        }
    }

    private fun synchronizeStepsIfNeed(bannerSteps: Int) {
        runCatching {
            with(stepCounterProvider) {
                val cachedSteps = getCachedStepInfo()
                // This only ever raises the local count: with 500 cached steps, a banner value of
                // 800 saves 800, while a banner value of 300 changes nothing.
                if (bannerSteps > cachedSteps.totalSteps) {
                    saveDailySteps(bannerSteps)
                }
            }
        }
    }
}
