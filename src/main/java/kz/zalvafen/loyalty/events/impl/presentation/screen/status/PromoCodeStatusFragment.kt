/*
 * Hosts the promo code status screen in a Compose fragment. The view model is built from the
 * launcher navigation argument. The fragment renders the view model's UI state and forwards user
 * actions back to it. One-off effects from the view model drive navigation, copying to the
 * clipboard, opening a browser and showing snackbars.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.status

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.openInBrowser
import kz.zalvafen.loyalty.events.impl.presentation.navigation.MainEventsNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PromoCodeStatusFragment : BaseComposeFragment() {

    /**
     * Koin's inject is lazy, so the navigator and its nav controller are resolved only when an
     * effect first uses it.
     */
    private val navigator: MainEventsNavigation by inject {
        parametersOf(findNavController())
    }

    private val navArgs: PromoCodeStatusFragmentArgs by navArgs()

    private val viewModel: PromoCodeStatusViewModel by viewModel { parametersOf(navArgs.launcher) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so collection starts once when Content enters composition. collectLatest
        // cancels an unfinished handler when a newer effect arrives, such as a snackbar still on
        // screen.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect -> handleEffect(effect, snackbarHostState) }
        }

        PromoCodeStatusScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: PromoCodeStatusEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            PromoCodeStatusEffect.CloseScreen -> navigator.closeScreen(true)
            is PromoCodeStatusEffect.NavigateToPartner -> {
                // The code is copied before the browser opens, so it is already on the clipboard
                // on the partner page.
                copyPromoCode(effect.promocode)
                requireContext().openInBrowser(effect.link)
            }

            is PromoCodeStatusEffect.OnCopyPromocode -> {
                copyPromoCode(effect.promocode)
                // This call compiles only because OnCopyPromocode is a subtype of ShowSnackbar.
                showSnackbar(effect, snackbarHostState)
            }

            is PromoCodeStatusEffect.ShowSnackbar -> showSnackbar(effect, snackbarHostState)
        }
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed or its action is pressed, so effect
     * collection waits here.
     */
    private suspend fun showSnackbar(
        effect: PromoCodeStatusEffect.ShowSnackbar,
        snackbarHostState: SnackbarHostState
    ) {
        // The snackbar type name is passed as the action label
        snackbarHostState.showSnackbar(
            message = effect.message.toStringValue(resources),
            actionLabel = effect.snackbarType.name
        )
    }

    private fun copyPromoCode(promoCode: String) {
        val clipboard = requireContext().getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        // The first argument is only the clip's label. The clipboard text is promoCode.
        val clip = ClipData.newPlainText("PROMOCODE_COPY", promoCode)
        clipboard.setPrimaryClip(clip)
    }

}

private const val PROMOCODE_COPY = "PROMOCODE_COPY"
