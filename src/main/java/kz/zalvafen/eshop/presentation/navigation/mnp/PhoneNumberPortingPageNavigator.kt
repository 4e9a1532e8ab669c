/*
 * Handles the porting screen's navigation options. The back option pops the stack. A phone number
 * option moves on to the MNP cart through a generated action that carries the number. The
 * confidentiality agreement option leaves the graph through an implicit intent. The Activity is
 * held only to start that external viewer, since NavController reaches only destinations in the
 * navigation graph.
 */
package kz.zalvafen.eshop.presentation.navigation.mnp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.mnp.porting.PhoneNumberPortingFragmentDirections
import kz.zalvafen.eshop.presentation.mnp.porting.PhoneNumberPortingPageNavigateOption

class PhoneNumberPortingPageNavigator(
    private val navController: NavController,
    private val activity: Activity
) {

    fun navigate(navigateOption: PhoneNumberPortingPageNavigateOption) {
        when (navigateOption) {
            PhoneNumberPortingPageNavigateOption.NavigateBack -> onNavigateBack()

            is PhoneNumberPortingPageNavigateOption.NavigateToMnpCartPage ->
                onNavigateToCartPage(navigateOption.phoneNumber)

            PhoneNumberPortingPageNavigateOption.NavigationToConfidentialityAgreement ->
                onNavigationToConfidentialityAgreement()
        }
    }

    private fun onNavigateBack() = navController.popBackStack()

    /**
     * The phone number is the cart action's argument, so the cart screen receives the number from
     * this option unchanged.
     */
    private fun onNavigateToCartPage(phoneNumber: String) {
        PhoneNumberPortingFragmentDirections.actionPhoneNumberPortingToMnpCart(
            phoneNumber
        ).also(navController::safeNavigate)
    }

    private fun onNavigationToConfidentialityAgreement() {
        // An ACTION_VIEW intent typed as PDF lets the chooser offer only apps that declare they
        // can display PDF content for that URI.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(
            Uri.parse(URL_CONFIDENTIALITY_AGREEMENT),
            "application/pdf",
        )
        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer activity off the history stack once the user
        // leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // Wrapping the intent in a chooser asks the user to pick a viewer each time instead of
        // using a remembered default.
        activity.startActivity(
            Intent.createChooser(
                intent,
                String.empty
            )
        )
    }

    /**
     * A private companion keeps the document address a compile-time constant that is visible only
     * inside this navigator.
     */
    private companion object {
        const val URL_CONFIDENTIALITY_AGREEMENT =
            "https://eshop.example/docs/terms_of_sale.pdf"
    }
}
