/*
 * Makes the stored main number the current one again by reading the main MSISDN and subscriber id
 * from the session repository and writing each back as the active value.
 */
package kz.talrevia.auth.impl.domain.usecase

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.user.UpdateToMainPhoneUseCase

internal class DefaultUpdateToMainPhoneUseCase(
    private val userSessionRepository: UserSessionRepository,
) : UpdateToMainPhoneUseCase {

    override fun invoke() {
        userSessionRepository.setMsisdnNumber(userSessionRepository.getMainMsisdnNumber())
        userSessionRepository.setSubscriberId(userSessionRepository.getMainSubscriberId())
    }

}
