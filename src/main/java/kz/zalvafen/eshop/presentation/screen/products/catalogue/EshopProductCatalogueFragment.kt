/*
 * Hosts the catalogue screen in a fragment: it renders EshopProductCatalogueScreen from the view
 * model's state and sends user actions back through viewModel.action. While the composition is
 * active, it also forwards navigation results delivered under this screen's key as
 * OnInterceptionNavigationResult actions. Each one-shot effect becomes a navigator call or a
 * snackbar. The view model and the navigation helpers come from Koin.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductCataloguePageNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel


/**
 * Key under which other screens deliver results back to the catalogue; the string observed in
 * Content has the same value.
 */
const val DEVICE_CATALOG_NAVIGATION_KEY = "EshopProductCatalogueFragmentKey"


internal class EshopProductCatalogueFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    /**
     * Koin's viewModel delegate ties the instance to this fragment, so state outlives
     * recomposition and configuration changes.
     */
    internal val viewModel by viewModel<EshopProductCatalogueViewModel>()

    private val navigator by inject<ProductCataloguePageNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one SnackbarHostState across recompositions; the screen displays it and
        // handleEffect posts to it.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, this block starts once when Content enters composition and is cancelled
        // when it leaves.
        LaunchedEffect(Unit) {
            // Started before the effect collection below, because collectLatest suspends for as
            // long as this block runs and code placed after it would never execute.
            navigationResultManager
                .observeResult("EshopProductCatalogueFragmentKey")
                .onEach { bundle ->
                    viewModel.action(EshopProductCatalogueAction.OnInterceptionNavigationResult(bundle))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels handling of the previous effect when a new one arrives, so a
            // snackbar still waiting in showSnackbar is dismissed by the next effect.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        EshopProductCatalogueScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * Has one branch for each effect type, mapping it to exactly one navigator call or to a
     * snackbar; effects carrying a launcher pass it through to the navigator.
     */
    private suspend fun handleEffect(
        effect: EshopProductCatalogueEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            EshopProductCatalogueEffect.Close -> {
                navigator.close()
            }

            EshopProductCatalogueEffect.OpenOrdersScreen -> {
                navigator.openOrdersScreen()
            }

            is EshopProductCatalogueEffect.OpenProductDetailsPage -> {
                navigator.openProductDetails(effect.launcher)
            }

            is EshopProductCatalogueEffect.OpenProductSortDialog -> {
                navigator.openProductSortDialog(effect.launcher)
            }

            is EshopProductCatalogueEffect.OpenProductFilterDialog -> {
                navigator.openProductFilterDialog(effect.launcher)
            }

            is EshopProductCatalogueEffect.OpenIphoneLending -> {
                navigator.openIphoneLending()
            }

            is EshopProductCatalogueEffect.OpenProductSearchDialog -> {
                navigator.openProductSearchDialog(effect.launcher)
            }

            is EshopProductCatalogueEffect.OpenSelectCityDialog -> {
                navigator.openSelectCityDialog(effect.launcher)
            }

            is EshopProductCatalogueEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed; the message is resolved
                // with the fragment's resources, and the snackbar type is passed by its enum name
                // in the action label slot.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name,
                )
            }

            is EshopProductCatalogueEffect.OpenWebView -> {
                navigator.openWebView(effect.launcher)
            }

            is EshopProductCatalogueEffect.OpenExternalWebView -> {
                navigator.openExternalWebView(effect.url)
            }

            is EshopProductCatalogueEffect.OpenSupportContacts -> {
                navigator.openSupportContactsDialog(effect.launcher)
            }
        }
    }
}
