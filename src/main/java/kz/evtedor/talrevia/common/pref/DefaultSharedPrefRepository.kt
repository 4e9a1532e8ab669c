package kz.evtedor.talrevia.common.pref

import kz.talrevia.core.common.SharedPrefRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository

/**
 * Adapts the app-module Preference to the core SharedPrefRepository contract, so core code can
 * reset the first-launch flag without depending on this module. The tokens, session, subscriber id
 * and number are the signed-in user's, kept where the requests' interceptors and the session read
 * them (the encrypted storage), not in the Preference.
 */
internal class DefaultSharedPrefRepository(
    private val preference: Preference,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val userSessionRepository: UserSessionRepository,
) : SharedPrefRepository {

    /**
     * After this call, isFirstLaunched reports true again because the stored key is gone.
     */
    override fun clearFirstLaunched() {
        preference.clearFirstLaunched()
    }

    override fun getDeviceId(): String = preference.getDeviceId()

    override fun getAccessToken(): String? = userCredentialsRepository.getAccessToken()

    override fun setAccessToken(value: String?) = userCredentialsRepository.setAccessToken(value.orEmpty())

    override fun getRefreshToken(): String? = userCredentialsRepository.getRefreshToken()

    override fun setRefreshToken(value: String?) = userCredentialsRepository.setRefreshToken(value.orEmpty())

    override fun getSession(): String? = userCredentialsRepository.getSession()

    override fun setSession(value: String?) = userCredentialsRepository.setSession(value.orEmpty())

    override fun getSubscriberId(): String? = userSessionRepository.getSubscriberId()

    override fun setSubscriberId(value: String?) = userSessionRepository.setSubscriberId(value)

    override fun getMsisdnNumber(): String? = userSessionRepository.getMsisdnNumber()

    override fun setMsisdnNumber(value: String?) = userSessionRepository.setMsisdnNumber(value.orEmpty())
}
