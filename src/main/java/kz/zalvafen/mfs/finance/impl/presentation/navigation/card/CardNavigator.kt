/*
 * Turns CardNavigation commands into NavController calls. navigate dispatches on the command type;
 * each forward case builds a generated CardFragmentDirections action and passes it to the
 * safeNavigate extension, while Back calls navigateUp. All forward actions come from
 * CardFragmentDirections, so their routes are defined on the card fragment's destination.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.card

import androidx.navigation.NavController
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.finance.impl.presentation.card.CardFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher

class CardNavigator(private val navController: NavController) {

    fun navigate(navigation: CardNavigation) {
        // The when has no else branch over the sealed interface, so a new CardNavigation case will
        // not compile until it is handled here.
        when (navigation) {
            is CardNavigation.ToRefillChoosePage -> toRefillChoosePage(navigation.launcher)
            is CardNavigation.ToAddCardWebViewPage -> toAddCardWebView(navigation.link, navigation.requestKey)
            is CardNavigation.ToConfirmDialog -> toConfirmDialog(navigation.launcher)
            CardNavigation.Back -> navigateBack()
        }
    }

    private fun navigateBack() {
        navController.navigateUp()
    }

    private fun toAddCardWebView(link: String, requestKey: String) {
        // Only this case builds its launcher here, from the link and request key carried by the
        // command.
        val action = CardFragmentDirections.toAddCardWebViewFragment(AddCardWebViewLauncher(link, requestKey))
        navController.safeNavigate(action)
    }

    private fun toConfirmDialog(launcher: ConfirmLauncher) {
        val action = CardFragmentDirections.toConfirmFragment(launcher)
        navController.safeNavigate(action)
    }

    private fun toRefillChoosePage(launcher: ChooseRefillLauncher) {
        val action = CardFragmentDirections.toRefillChooseFragment(launcher)
        navController.safeNavigate(action)
    }
}
