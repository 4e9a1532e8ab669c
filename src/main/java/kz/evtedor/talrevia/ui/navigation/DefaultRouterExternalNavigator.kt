/*
 * Carries the router module's exits into the app's graphs: PIN creation, a return to the signed-in
 * home with a binding result, the sharing recipient flow with a chosen account, and naming a bound
 * number. Where a result is involved, it is sent through NavigationResultManager before that
 * method navigates.
 */
package kz.evtedor.talrevia.ui.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import kz.talrevia.account.management.impl.presentation.screen.add.setName.AddPhoneNumberSetNameLauncher
import kz.evtedor.talrevia.R
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.router.api.presentation.navigation.RouterExternalNavigator
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.SuccessfulRouterBindingResult
import kz.zalvafen.pincode.api.presentation.model.PinCodeType
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

class DefaultRouterExternalNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager
) : RouterExternalNavigator {

    /**
     * Opens the PIN code graph in create mode, with the launcher passed under the launcher key.
     */
    override fun navigateToPinCode() {
        router.navigate(
            resId = R.id.pin_code_nav_graph,
            args = bundleOf(
                "launcher" to PinCodeLauncher(
                    type = PinCodeType.CREATE
                )
            )
        )
    }

    override fun openHomeScreen(message: String) {
        // The result is sent before navigating, and its key string has to match the one the
        // receiving side reads.
        navigationResultManager.sendResult(
            result = SuccessfulRouterBindingResult(message),
            key = "ROUTER_BINDING_RESULT"
        )
        // The NavOptions ask to pop up to authorized inclusively, so the existing authorized graph
        // and everything above it are removed and a new one is placed in their place.
        router.navigate(
            resId = R.id.authorized,
            args = null,
            navOptions = NavOptions.Builder()
                .setPopUpTo(
                    destinationId = R.id.authorized,
                    inclusive = true
                )
                .build()
        )
    }

    override fun openRecipientScreen(
        msisdn: String,
        subscriberId: String,
        name: String?
    ) {
        // The account is built from the arguments as a selected, non-main account whose caption is
        // the msisdn in phone format; a null name passes through unchanged.
        val activeAccountDvo = MultiUserDvo(
            msisdn = msisdn,
            name = name,
            caption = msisdn.toPhoneFormat(),
            subscriberId = subscriberId,
            isMainAccount = false,
            isSelected = true
        )
        navigationResultManager.sendResult(activeAccountDvo, "selected_account_key")
        // The popUpTo option asks for sharing_donor_nav_graph to be removed inclusively, taking
        // the donor flow off the back stack.
        router.navigate(
            R.id.sharing_recipient_nav_graph,
            null,
            NavOptions.Builder()
                .setPopUpTo(
                    R.id.sharing_donor_nav_graph,
                    inclusive = true
                )
                .build()
        )
    }

    override fun navigateToMultiAccountSetNameScreen(bindId: String) {
        // The launcher gets the bind id, with phoneNumber set to null.
        router.navigate(
            resId = R.id.set_name_account_binding_nav_graph,
            args = bundleOf(
                "launcher" to AddPhoneNumberSetNameLauncher(
                    bindId = bindId,
                    phoneNumber = null
                )
            )
        )
    }
}
