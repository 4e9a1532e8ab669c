/*
 * Carries out RefillBalanceNavigation commands on the NavController given at construction. Each
 * forward route uses an action from RefillBalanceFragmentDirections and goes through safeNavigate.
 * Only the add-card web view builds its launcher here; the other routes forward the launcher from
 * the command. Going back either posts a PaymentResult and pops, or hands control to the
 * activity's own back handling.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance

import android.app.Activity

import androidx.navigation.NavController

import kz.zalvafen.core.ui.extension.postNavigationResult
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.RefillBalanceFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardLauncher
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationLauncher
import kz.zalvafen.refillbalance.api.presentation.model.PaymentResult
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

internal class RefillBalanceNavigator(
    private val navController: NavController
) {

    /**
     * Each command type maps to one private route, and the class holds no state besides the
     * controller.
     */
    fun navigate(navigation: RefillBalanceNavigation) {
        when (navigation) {
            is RefillBalanceNavigation.Back -> navigateBack(navigation.shouldSendResult)

            is RefillBalanceNavigation.OpenCardPicker -> openCardPicker(navigation.launcher)

            is RefillBalanceNavigation.ToResultPage -> toResultPage(navigation.resultLauncher)

            is RefillBalanceNavigation.ToAddCardWebViewPage -> toAddCardWevViewPage(navigation)

            is RefillBalanceNavigation.ToCodeValidationPage -> toCodeValidationPage(navigation.launcher)

            is RefillBalanceNavigation.ToSuccessPage -> toSuccessPage(navigation.launcher)
        }
    }

    /**
     * The card picker opens as a bottom sheet through the refill balance screen's own action.
     */
    private fun openCardPicker(launcher: PickCardLauncher) {
        val action = RefillBalanceFragmentDirections.toPickCardBottomSheetFragment(launcher)
        navController.safeNavigate(action)
    }

    private fun toResultPage(resultLauncher: ResultLauncher) {
        val action = RefillBalanceFragmentDirections.toMfsResultFragment(resultLauncher)
        navController.safeNavigate(action)
    }

    private fun toSuccessPage(launcher: SuccessLauncher) {
        val action = RefillBalanceFragmentDirections.toSuccessFragment(launcher)
        navController.safeNavigate(action)
    }

    private fun toAddCardWevViewPage(navigation: RefillBalanceNavigation.ToAddCardWebViewPage) {
        val action =
            RefillBalanceFragmentDirections.toAddCardWebViewFragment(
                AddCardWebViewLauncher(
                    link = navigation.link,
                    requestKey = navigation.requestKey
                )
            )
        navController.safeNavigate(action)
    }

    private fun toCodeValidationPage(launcher: CodeValidationLauncher) {
        val action =
            RefillBalanceFragmentDirections.toCodeValidationFragment(launcher)
        navController.safeNavigate(action)
    }

    /**
     * The result is posted first, while this destination is still on the back stack, and only then
     * is it popped. Without a result, the NavController's context must be an Activity or the cast
     * throws, and the activity's onBackPressed then decides what going back means.
     */
    private fun navigateBack(shouldSendResult: Boolean) {
        if (shouldSendResult) {
            navController.postNavigationResult(PaymentResult())
            navController.popBackStack()
        } else {
            (navController.context as Activity).onBackPressed()
        }
    }

}
