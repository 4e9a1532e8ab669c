/*
 * Adds offers to the shared logout flow: invoking this use case clears the external offers
 * repository's cache through its clearCache method.
 */
package kz.zalvafen.gamification.offers.impl.domain.usecase

import kz.zalvafen.core.domain.usecase.LogoutUseCase
import kz.zalvafen.gamification.offers.api.domain.repository.ExternalOffersRepository

internal class GamificationLogoutUseCase(
    private val externalOffersRepository: ExternalOffersRepository
): LogoutUseCase {

    override suspend fun invoke() {
        externalOffersRepository.clearCache()
    }
}
