/*
 * Sends registration button-click events to an AnalyticsManager and picks the register-button
 * event by the operator type given at construction.
 */
package kz.zalvafen.phone.registration.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType
import kz.zalvafen.phone.registration.api.presentation.analytics.ExternalPhoneRegistrationAnalytics

class DefaultPhoneRegistrationAnalytics(
    private val analyticsManager: AnalyticsManager,
    private val operatorType: OperatorType,
) : ExternalPhoneRegistrationAnalytics {

    override fun onRegisterButtonClick(statusType: PhoneRegistrationStatusType?) {
        // For Tele2 only a parameterless agreement-click event is sent, and the status type is
        // ignored.
        if (operatorType == OperatorType.Tele2) {
            analyticsManager.sendEvent(
                event = "Registration_Agreement_Click",
            )
            return
        }
        // A null status type is sent as an empty type string.
        analyticsManager.sendEvent(
            event = "Registration_NumberRegistration_Click",
            params = mapOf("type" to (statusType?.name ?: ""))
        )
    }

    override fun onSkipButtonClick() {
        analyticsManager.sendEvent(
            event = "Registration_Skip_Click",
        )
    }
}
