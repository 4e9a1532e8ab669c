/*
 * Turns user actions on the registration screens into named AnalyticsManager events and keeps no
 * state of its own. Most methods send a fixed event with no parameters, while registrationClicked,
 * justificationSelected and onResult map their arguments into parameter values.
 */
package kz.zalvafen.phone.registration.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationType

/**
 * Parameter key that carries the chosen justification code in justificationSelected.
 */
private const val REGISTRATION_REASON_TYPE = "reason_type"

class PhoneRegistrationAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    fun registrationClicked(
        isResident: Boolean,
        registrationType: RegistrationType,
        isContractTariff: Boolean,
    ) {
        // The booleans become fixed labels: a resident on a contract tariff sends status rezident
        // and Tariff_type contract. The registration type is mapped by getString.
        analyticsManager.sendEvent(
            event = "Registration_Status_Click",
            params = mapOf(
                "status" to if (isResident) "rezident" else "notrezident",
                "previousPage" to registrationType.getString(),
                "Tariff_type" to if (isContractTariff) "contract" else "non-contract"
            )
        )
    }

    fun onChooseTariffClicked() {
        analyticsManager.sendEvent(
            event = "Registration_ChageTraiff_Click",
        )
    }

    fun onChooseTariffBottomSheetOpened() {
        analyticsManager.sendEvent(
            event = "Registration_ChageTraiff_View",
        )
    }

    fun continueClicked() {
        analyticsManager.sendEvent(
            event = "Registration_Continue_Click",
        )
    }

    fun openCameraClicked() {
        analyticsManager.sendEvent(
            event = "Registration_Camera_Click",
        )
    }

    fun reshootClicked() {
        analyticsManager.sendEvent(
            event = "Registration_Reshoot_Click",
        )
    }

    fun startClicked() {
        analyticsManager.sendEvent(
            event = "Registration_Start_Click",
        )
    }

    fun correctClicked() {
        analyticsManager.sendEvent(
            event = "Registration_Right_Click",
        )
    }

    fun rescanClicked() {
        analyticsManager.sendEvent(
            event = "Registration_Rescan_Click",
        )
    }

    fun justificationSelected(code: String) {
        analyticsManager.sendEvent(
            event = "RegistrationReason_Choose_Click",
            params = mapOf(REGISTRATION_REASON_TYPE to code),
        )
    }

    fun justificationContinueButtonClicked() {
        analyticsManager.sendEvent(
            event = "RegistrationReason_Continue_Click",
        )
    }

    fun onResult(statusType: String) {
        // Only the exact string VERIFIED counts as success; any other value, including non-error
        // statuses such as RESHOOT, is reported as error with its name.
        val isSuccess = statusType == "VERIFIED"
        // On success the second entry is a pair built from String.getEmpty() for both key and
        // value, in place of an errorType entry.
        analyticsManager.sendEvent(
            event = "Registration_Close_Click",
            params = mapOf(
                "responseCode" to if (isSuccess) "success" else "error",
                if (isSuccess) Pair(String.getEmpty(), String.getEmpty()) else "errorType" to statusType
            ),
        )
    }

    /**
     * Exhaustive over the three RegistrationType values, so adding a value needs a new branch
     * here.
     */
    private fun RegistrationType.getString(): String =
        when (this) {
            RegistrationType.AUTH -> "authorization"
            RegistrationType.SALE -> "numbers"
            RegistrationType.MNP -> "mnp"
        }
}
