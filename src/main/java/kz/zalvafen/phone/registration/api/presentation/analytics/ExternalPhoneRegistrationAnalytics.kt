/*
 * Analytics hooks for the register and skip buttons.
 */
package kz.zalvafen.phone.registration.api.presentation.analytics

import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType

interface ExternalPhoneRegistrationAnalytics {
    /**
     * statusType defaults to null, so callers may omit it.
     */
    fun onRegisterButtonClick(statusType: PhoneRegistrationStatusType? = null)
    fun onSkipButtonClick()
}
