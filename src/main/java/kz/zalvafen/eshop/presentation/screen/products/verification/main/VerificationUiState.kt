/*
 * Holds what the verification screen draws: the typed IIN and phone digits, their error flags and
 * messages, the loading flags and the optional rent content loaded from the server. Derived
 * getters pick the labels, privacy text and button text. They prefer the rent content only when
 * isRent is set and the matching piece exists, and otherwise fall back to string resources. The
 * view model replaces this state by copying, so the getters recompute on each new instance.
 */
package kz.zalvafen.eshop.presentation.screen.products.verification.main

import androidx.compose.runtime.Stable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.verification.RentRouterContent

@Stable
internal data class VerificationUiState(
    val isLoading: Boolean = false,
    val isRent: Boolean = false,
    val operatorType: OperatorType = OperatorType.Tele2,
    val iinTextFieldValue: String = String.empty,
    val phoneNumberTextFieldValue: String = String.empty,
    val showIinError: Boolean = false,
    val showPhoneError: Boolean = false,
    val iinErrorMessage: ResourceText? = null,
    val phoneErrorMessage: ResourceText? = null,
    val rentRouterContent: RentRouterContent? = null,
    val lceState: LCEState = LCEState.Loading,
) {
    /**
     * Picked per operator; the when covers each enum case, so a new operator type will not compile
     * until it gets a link here.
     */
    val privacyPolicyLink: String
        get() = when (operatorType) {
            OperatorType.Tele2 -> "https://operator-one.example/new/privacy-policy"
            OperatorType.Talrevia -> "https://operator-two.example/new/privacy-policy"
        }

    /**
     * Null until rent content has loaded, or when no field has the code iin.
     */
    internal val iinLabel: String?
        get() = rentRouterContent?.fields?.firstOrNull { it.code == "iin" }?.label

    internal val phoneNumberLabel: String?
        get() = rentRouterContent?.fields?.firstOrNull { it.code == "msisdn" }?.label

    internal val privacyText: ResourceText
        get() = when {
            // Missing or blank server privacy text falls back to the resource string with the
            // operator link, even in rent mode.
            isRent && !rentRouterContent?.privacy.isNullOrBlank() -> ResourceText.String(value = rentRouterContent.privacy)
            else -> ResourceText.Res(R.string.eshop_policy_description, privacyPolicyLink)
        }

    internal val buttonText: ResourceText
        get() = when {
            // Before the rent content arrives, the rent screen shows the default resource button
            // text.
            isRent && rentRouterContent?.button != null -> ResourceText.String(value = rentRouterContent.button.title)
            else -> ResourceText.Res(R.string.eshop_verification_button_text)
        }

    /**
     * Outside rent mode the hints always show; in rent mode they appear only after at least one
     * phone digit is typed.
     */
    internal fun isInputHintsVisible(): Boolean {
        return isRent.not() || phoneNumberTextFieldValue.isNotEmpty()
    }
}
