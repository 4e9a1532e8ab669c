/*
 * Contract switching the selected user given msisdn, subscriberId and childAccountName.
 */
package kz.zalvafen.core.domain.usecase.multi.user

interface ChangeSelectedMultiUserUseCase {
    suspend operator fun invoke(msisdn: String, subscriberId: String, childAccountName: String)
}
