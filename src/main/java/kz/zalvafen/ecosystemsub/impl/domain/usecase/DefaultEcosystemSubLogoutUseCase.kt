/*
 * Runs as a logout step by clearing the repository's stored Yandex link data, returning once that
 * suspending call completes.
 */
package kz.zalvafen.ecosystemsub.impl.domain.usecase

import kz.zalvafen.core.domain.usecase.LogoutUseCase
import kz.zalvafen.ecosystemsub.impl.domain.repository.EcosystemSubRepository

internal class DefaultEcosystemSubLogoutUseCase(private val ecosystemSubRepository: EcosystemSubRepository) : LogoutUseCase {
    override suspend operator fun invoke() {
        ecosystemSubRepository.clearYandexLinkedData()
    }
}
