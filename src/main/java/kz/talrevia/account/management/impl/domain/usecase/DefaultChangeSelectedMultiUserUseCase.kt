/*
 * Switches the selected account. It writes the msisdn and subscriber id to the user session
 * repository, then writes the child account name to the multi-users repository.
 */
package kz.talrevia.account.management.impl.domain.usecase

import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.multi.user.ChangeSelectedMultiUserUseCase

class DefaultChangeSelectedMultiUserUseCase(
    private val userSessionRepository: UserSessionRepository,
    private val multiUsersRepository: MultiUsersRepository
): ChangeSelectedMultiUserUseCase {

    override suspend fun invoke(
        msisdn: String,
        subscriberId: String,
        childAccountName: String
    ) {
        // runCatching swallows every Throwable, so the caller never sees a failure. If an early
        // setter succeeds and a later one throws, the earlier values stay written.
        runCatching {
            userSessionRepository.setMsisdnNumber(msisdn)
            userSessionRepository.setSubscriberId(subscriberId)
            multiUsersRepository.setSelectedChildAccountName(childAccountName)
        }
    }
}
