/*
 * Handles navigation requested by the phone validation page. Four of its options become
 * NavController operations: popping back to product details, or navigating through safeNavigate to
 * the OTP page, the requirements dialog or the cart. The confidentiality agreement option leaves
 * the navigation graph and starts an external viewer through the Activity. The Activity is used
 * only for that last case, and any option not matched falls through with no effect.
 */
package kz.zalvafen.eshop.presentation.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.eshop.presentation.authorization.AuthorizationWithOtpLauncher
import kz.zalvafen.eshop.presentation.authorization.models.PhoneValidationRequirementUiModel
import kz.zalvafen.eshop.presentation.authorization.validation.PhoneValidationFragmentDirections
import kz.zalvafen.eshop.presentation.authorization.validation.PhoneValidationPageOptions
import kz.zalvafen.core.ui.extension.safeNavigate

class PhoneValidationPageNavigator(
    private val activity: Activity,
    private val navController: NavController
) {
    fun navigate(option: PhoneValidationPageOptions) {
        if (option is PhoneValidationPageOptions.NavigationToOtpPage) {
            onPhoneSuccessfullyValidated(option.launcher)
        } else if (option == PhoneValidationPageOptions.NavigationBackToProductDetailsPage) {
            onBackToProductDetailsPagePressed()
        } else if (option is PhoneValidationPageOptions.NavigationToValidationRequirementsDialog) {
            onPhoneNotValid(requirementsUiModel = option.requirementsData)
        } else if (option == PhoneValidationPageOptions.NavigationToCartPage) {
            onNavigationToCartPage()
        } else if (option == PhoneValidationPageOptions.NavigationToConfidentialityAgreement) {
            onNavigationToConfidentialityAgreement()
        }
    }

    private fun onPhoneSuccessfullyValidated(launcher: AuthorizationWithOtpLauncher) {
        navController.safeNavigate(
            direction = PhoneValidationFragmentDirections.actionPhoneValidationPageToAuthorizationWitOtpPage(
                launcher = launcher
            ),
        )
    }

    private fun onBackToProductDetailsPagePressed(): Boolean {
        return navController.popBackStack()
    }

    private fun onPhoneNotValid(requirementsUiModel: PhoneValidationRequirementUiModel) {
        navController.safeNavigate(
            direction = PhoneValidationFragmentDirections.actionPhoneValidationToPhoneValidationRequirementsDialog(
                requirementsUiModel = requirementsUiModel
            )
        )
    }

    private fun onNavigationToCartPage() {
        navController.safeNavigate(
            direction = PhoneValidationFragmentDirections.actionPhoneValidationPageToCartPage()
        )
    }

    private fun onNavigationToConfidentialityAgreement() {
        // Builds a view intent for a remote PDF. setDataAndType sets both at once, because calling
        // setData and setType separately would make each call clear the value set by the other.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(
            Uri.parse("https://eshop.example/images/eshop/%D0%A3%D1%81%D0%BB%D0%BE%D0%B2%D0%B8%D1%8F_%D0%BF%D1%80%D0%BE%D0%B4%D0%B0%D0%B6%D0%B8_%D1%82%D0%BE%D0%B2%D0%B0%D1%80%D0%BE%D0%B2_%D0%B2_%D0%B8%D0%BD%D1%82%D0%B5%D1%80%D0%BD%D0%B5%D1%82_%D0%BC%D0%B0%D0%B3%D0%B0%D0%B7%D0%B8%D0%BD%D0%B5_Eshop.pdf"),
            "application/pdf"
        )
        // NO_HISTORY keeps the viewer activity off the history stack, so it is finished once the
        // user leaves it.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        // Wrapping the intent in a chooser makes the system ask which app should open the document
        // each time, instead of using a default handler.
        val chooser = Intent.createChooser(intent, String.empty)
        activity.startActivity(chooser)
    }
}
