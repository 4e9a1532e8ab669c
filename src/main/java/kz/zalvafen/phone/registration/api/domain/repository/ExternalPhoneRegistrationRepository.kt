/*
 * Contract for registration data: suspend calls for one-off reads, clearing the status and
 * toggling skipping mode, plus a non-suspending flow that observers collect for state changes.
 */
package kz.zalvafen.phone.registration.api.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationState
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatus

interface ExternalPhoneRegistrationRepository {
    suspend fun isUserRegistered(): Boolean
    suspend fun isSkippingModeTurnOn(): Boolean
    suspend fun turnOnSkippingMode()
    suspend fun turnOffSkippingMode()
    /**
     * The returned status is what PhoneRegistrationStatusDvoMapper turns into its display object.
     */
    suspend fun getRegistrationStatus(): PhoneRegistrationStatus
    fun observePhoneRegistrationState(): Flow<PhoneRegistrationState>
    suspend fun clearRegistrationStatus()
}
