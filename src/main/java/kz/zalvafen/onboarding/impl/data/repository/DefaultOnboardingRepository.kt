/*
 * Fetches a page's onboarding from the remote source and maps its data payload to the domain
 * model, and reports that a step was closed. The remote calls run in the caller's coroutine
 * context. Only the mapping moves to the injected dispatcher, which is Default unless another is
 * passed.
 */
package kz.zalvafen.onboarding.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.onboarding.api.domain.model.Onboarding
import kz.zalvafen.onboarding.api.domain.repository.OnboardingRepository
import kz.zalvafen.onboarding.impl.data.mapper.OnboardingApiModelMapper
import kz.zalvafen.onboarding.impl.data.model.CloseOnboardingRequestBody
import kz.zalvafen.onboarding.impl.data.source.remote.OnboardingDataSource

internal class DefaultOnboardingRepository(
    private val onboardingDataSource: OnboardingDataSource,
    private val onboardingApiModelMapper: OnboardingApiModelMapper,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : OnboardingRepository {

    override suspend fun getOnboarding(pageCode: String): Onboarding? {
        return onboardingDataSource.getOnboarding(pageCode).let { apiModel ->
            withContext(coroutineDispatcher) {
                // If data is null, the mapper returns null, and so does getOnboarding.
                onboardingApiModelMapper.map(apiModel.data)
            }
        }
    }

    override suspend fun closeOnboarding(pageCode: String, step: Int) {
        // The page code is sent as the body's onboardingCode and step as its order.
        onboardingDataSource.closeOnboarding(
            CloseOnboardingRequestBody(pageCode, step)
        )
    }
}
