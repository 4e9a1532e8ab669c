/*
 * Carries out RefillBalanceNavigation events for the balance refill screen on one NavController.
 * navigate picks a private method by event case. Every forward move uses actions generated for the
 * balance refill fragment, so those moves are meant to be sent while that fragment is current.
 * Back goes through the host activity instead of the NavController.
 */
package kz.zalvafen.finance.presentation.navigation.refill.balance

import android.app.Activity

import androidx.navigation.NavController

import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.finance.presentation.card.web.AddCardWebViewLauncher
import kz.zalvafen.finance.presentation.model.refill.CardUi
import kz.zalvafen.finance.presentation.refill.balance.RefillBalanceFragmentDirections
import kz.zalvafen.finance.presentation.result.ResultLauncher
import kz.zalvafen.finance.presentation.sms.CodeValidationLauncher

internal class RefillBalanceNavigator(private val navController: NavController) {

    fun navigate(navigation: RefillBalanceNavigation) {
        // RefillBalanceNavigation is sealed, so this when covers all five cases; a new case needs
        // its own branch here.
        when (navigation) {
            RefillBalanceNavigation.Back -> navigateBack()
            is RefillBalanceNavigation.OpenCardPicker -> openCardPicker(navigation.cards)
            is RefillBalanceNavigation.ToResultPage -> toResultPage(navigation.resultLauncher)
            is RefillBalanceNavigation.ToAddCardWebViewPage -> toAddCardWevViewPage(navigation)
            is RefillBalanceNavigation.ToCodeValidationPage -> toCodeValidationPage(navigation)
        }
    }

    private fun openCardPicker(cards: List<CardUi>) {
        navController.safeNavigate(
            RefillBalanceFragmentDirections.toPickCardBottomSheetFragment(cards.toTypedArray())
        )
    }

    private fun toResultPage(resultLauncher: ResultLauncher) {
        navController.safeNavigate(
            RefillBalanceFragmentDirections.toResultFragment(resultLauncher)
        )
    }

    private fun toAddCardWevViewPage(navigation: RefillBalanceNavigation.ToAddCardWebViewPage) {
        navController.safeNavigate(
            RefillBalanceFragmentDirections.toAddCardWebViewFragment(
                AddCardWebViewLauncher(
                    navigation.link,
                    navigation.requestKey
                )
            )
        )
    }

    private fun toCodeValidationPage(navigation: RefillBalanceNavigation.ToCodeValidationPage) {
        navController.safeNavigate(RefillBalanceFragmentDirections.toCodeValidationFragment(
            CodeValidationLauncher(
                navigation.operationTitle,
                navigation.operation,
                navigation.destinationId
            )
        ))
    }

    private fun navigateBack() {
        (navController.context as Activity).onBackPressed()
    }
}
