/*
 * Hosts the offer detail screen as a Compose fragment: the view model is built from the launcher
 * in the navigation arguments, its UI state is drawn by DetailsScreen, and user actions go back
 * through viewModel.action. A LaunchedEffect forwards results from other screens into the view
 * model, then collects one-off effects and turns each into a navigator call or a snackbar. The
 * navigator is bound to this fragment's NavController, so all navigation runs relative to this
 * screen.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.gamification.offers.impl.presentation.navigation.OffersNavigator
import kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail.result.ConnectConfirmationResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OfferDetailFragment : BaseComposeFragment() {

    private val navArgs by navArgs<OfferDetailFragmentArgs>()

    /**
     * The view model is created lazily with navArgs.launcher as its parameter, so the navigation
     * arguments must already be present when viewModel is first read.
     */
    internal val viewModel by viewModel<OfferDetailViewModel> { parametersOf(navArgs.launcher) }

    /**
     * Resolved lazily, so findNavController() runs only on the first navigator use inside
     * handleEffect, after the fragment is attached.
     */
    private val navigator by inject<OffersNavigator> { parametersOf(findNavController()) }

    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so this runs once while Content stays in composition; the result flow is
        // launched on viewLifecycleOwner first because collectLatest below suspends for as long as
        // the effect lives.
        LaunchedEffect(Unit) {
            // Results returned from other screens are forwarded to the view model
            merge(
                navigationResultManager.observeResult("REFRESH_NAVIGATION_KEY"),
                navigationResultManager.observeResult("OfferStatusEventResult"),
                navigationResultManager.observeResult(ConnectConfirmationResult::class.java.name),
            ).onEach {
                // All three result keys become the same OnNavigationResult action, leaving the
                // view model to tell them apart by the payload.
                viewModel.action(OfferDetailAction.OnNavigationResult(it))
            }.launchWithLifecycle(viewLifecycleOwner)
            // collectLatest cancels a handler still running when a new effect arrives, so a
            // snackbar being shown is dropped in favour of the next effect.
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }

        DetailsScreen(uiState = state, onAction = viewModel::action, snackbarHostState = snackbarHostState)
    }

    /**
     * ShowSnackbar passes the enum name of snackbarType as the action label, and OpenForYou takes
     * isFromPopup from this fragment's launcher rather than from the effect.
     */
    private suspend fun handleEffect(effect: OfferDetailEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is OfferDetailEffect.OpenBrowser -> navigator.openBrowser(effect.link)
            OfferDetailEffect.OpenLoyaltyOnboarding -> navigator.openLoyaltyOnBoardingFromOffer()
            OfferDetailEffect.OpenLoyaltyMain -> navigator.openLoyaltyMainFromOffer()
            is OfferDetailEffect.OpenOfferStatusScreen -> navigator.openOfferStatusScreen(launcher = effect.launcher)
            is OfferDetailEffect.OpenBlocksBottomSheetScreen -> {
                navigator.openBlocksBottomSheetScreen(
                    title = effect.title,
                    description = effect.description
                )
            }

            OfferDetailEffect.PopBackStack -> navigator.navigateUp()
            is OfferDetailEffect.CloseScreen -> navigator.closeScreen(effect.withErrorRefresh, effect.isFromPopup)
            is OfferDetailEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name
            )

            is OfferDetailEffect.OpenForYou -> navigator.popBackStackTillDestination(
                destinationId = effect.id, isFromPopup = navArgs.launcher.isFromPopup
            )
            is OfferDetailEffect.OpenInternalBrowser -> navigator.openInternalBrowser(effect.url)
            is OfferDetailEffect.CopyPromoCode -> navigator.copyPromoCode(effect.promoCode, requireContext())
            is OfferDetailEffect.OpenConfirmationBottomSheet -> navigator.openConfirmationBottomSheet(
                launcher = effect.launcher
            )
        }
    }
}
