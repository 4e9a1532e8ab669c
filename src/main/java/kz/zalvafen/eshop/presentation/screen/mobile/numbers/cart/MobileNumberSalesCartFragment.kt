/*
 * Hosts the cart screen. The fragment builds its view model from the launcher in the navigation
 * arguments and renders the collected UI state. On first composition it reports eSIM support,
 * subscribes to navigation results under the cart key and then collects effects, turning each into
 * a navigator call or a snackbar. Screen input goes straight back to the view model as actions.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach

import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.eshop.presentation.navigation.mobile.numbers.MobileNumberSalesCartNavigator
import kz.zalvafen.setup.sim.api.presentation.extensions.isEsimSupported

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf


/**
 * This is the key under which this fragment observes results returned from the screens it opens.
 */
const val NUMBER_SALE_CART_NAVIGATION_KEY = "NUMBER_SALE_CART_NAVIGATION_KEY"


class MobileNumberSalesCartFragment : BaseComposeFragment() {

    private val navigationResultManager: NavigationResultManager by inject()

    private val navArgs: MobileNumberSalesCartFragmentArgs by navArgs()

    /**
     * The navigation arguments are read lazily, on the view model's first access, so the
     * fragment's arguments must be set by then.
     */
    private val viewModel: MobileNumberSalesCartViewModel by viewModel { parametersOf(navArgs.launcher) }

    private val navigator: MobileNumberSalesCartNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembering the host keeps one instance across recompositions, so snackbars shown by the
        // effect handler appear in the screen's host.
        val snackbarHostState = remember { SnackbarHostState() }
        val esimSupported = LocalContext.current.isEsimSupported()

        // The Unit key makes this block run once per entry into composition. Later recompositions
        // do not re-send the eSIM flag or resubscribe.
        LaunchedEffect(Unit) {

            viewModel.action(MobileNumberSalesCartAction.OnEsimSupportChecked(isEsimSupported = esimSupported))

            navigationResultManager.observeResult(key = "NUMBER_SALE_CART_NAVIGATION_KEY")
                .onEach { viewModel.action(MobileNumberSalesCartAction.OnNavigationResult(result = it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // The collection suspends for as long as the effect stream stays open, so it must be
            // the last step in this block. collectLatest cancels a running handler when a new
            // effect arrives. For example, a snackbar still waiting to be dismissed is dropped
            // when a navigation effect follows.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect = effect, snackbarHostState = snackbarHostState)
            }
        }

        MobileNumberSalesCartScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * The function is suspending because showing a snackbar suspends until the snackbar is
     * dismissed or its action is taken.
     */
    private suspend fun handleEffect(effect: MobileNumberSalesCartEffect, snackbarHostState: SnackbarHostState) {
        // The when covers the sealed effect type, so any new effect variant needs its own branch
        // here.
        when (effect) {
            MobileNumberSalesCartEffect.OnClose -> navigator.onNavigateBack()
            is MobileNumberSalesCartEffect.OpenSelectTariff -> navigator.onSelectTariff(launcher = effect.launcher)
            is MobileNumberSalesCartEffect.OpenSelectPayment -> {
                navigator.openSelectPayment(launcher = effect.launcher)
            }

            is MobileNumberSalesCartEffect.OpenSelectSimType -> navigator.openSelectSimType(launcher = effect.launcher)
            is MobileNumberSalesCartEffect.OpenSelectDelivery -> navigator.openSelectDelivery(launcher = effect.launcher)
            is MobileNumberSalesCartEffect.OpenTermsOfUse -> {
                navigator.openConfidentialityAgreement(launcher = effect.launcher)
            }

            is MobileNumberSalesCartEffect.OpenVerificationScreen -> {
                navigator.onDocumentVerificationPage(launcher = effect.launcher)
            }

            is MobileNumberSalesCartEffect.ShowSnackbar -> {
                // The snackbar type name is passed as the action label
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name,
                )
            }
        }
    }
}
