/*
 * Hosts the Tumar connect Compose screen in a fragment and connects its view model's state,
 * actions and one-time effects to navigation and a snackbar. Content collects uiState with
 * lifecycle awareness and passes it, together with the action callback, to TumarConnectScreen. A
 * single launched effect forwards each replenishment bottom sheet result to the view model as an
 * action. It also observes the view model's effect stream. handleEffect turns each effect into a
 * navigator call or a snackbar.
 */
package kz.talrevia.tumar.impl.presentation.screen.connect

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tumar.api.presentation.navigation.TumarExternalNavigator
import kz.talrevia.tumar.impl.presentation.navigation.TumarMainNavigator
import kz.talrevia.tumar.impl.presentation.screen.connect.TumarConnectAction.OnInterceptionNavigationResult
import kz.talrevia.tumar.impl.presentation.screen.connect.TumarConnectEffect.BackToPreviousPage
import kz.talrevia.tumar.impl.presentation.screen.connect.TumarConnectEffect.OpenBottomSheet
import kz.talrevia.tumar.impl.presentation.screen.connect.TumarConnectEffect.OpenRefillBalancePage
import kz.talrevia.tumar.impl.presentation.screen.connect.TumarConnectEffect.OpenTumarDetails
import kz.talrevia.tumar.impl.presentation.screen.connect.TumarConnectEffect.ShowSnackbar
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TumarConnectFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    internal val viewModel by viewModel<TumarConnectViewModel>()

    /**
     * Both navigators are built lazily from findNavController, so they can only be used once the
     * fragment is attached to a navigation host.
     */
    private val navigator by inject<TumarMainNavigator> {
        parametersOf(findNavController())
    }

    private val externalNavigator by inject<TumarExternalNavigator> {
        parametersOf(findNavController())
    }

    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so the same host survives recomposition, since handleEffect shows snackbars
        // on it and TumarConnectScreen displays them.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so both subscriptions start once when Content enters composition, not on
        // every recomposition of uiState.
        LaunchedEffect(key1 = Unit) {
            // Result delivered by the replenishment bottom sheet
            navigationResultManager.observeResult(
                key = "TumarReplenishmentBottomSheetResult",
            )
                .onEach { launcher ->
                    viewModel.action(
                        action = OnInterceptionNavigationResult(result = launcher),
                    )
                }
                .launchWithLifecycle(
                    lifecycleOwner = viewLifecycleOwner,
                )

            this@TumarConnectFragment.observeEffect(
                viewModel.effect,
            ) { effect ->
                handleEffect(
                    effect = effect,
                    snackbarHostState = snackbarHostState,
                )
            }
        }

        TumarConnectScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * Suspending because showSnackbar suspends until the snackbar is dismissed or its action is
     * used; the navigation branches return right away.
     */
    internal suspend fun handleEffect(
        effect: TumarConnectEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            is OpenTumarDetails -> {
                navigator.openTumarDetailsPage(
                    launcher = effect.launcher,
                )
            }

            is BackToPreviousPage -> navigator.closeScreen()
            is OpenBottomSheet -> navigator.openRefillBottomSheet(launcher = effect.launcher)
            is ShowSnackbar -> {
                // The message is resolved against the fragment's resources, and the label is the
                // snackbarType constant's name.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name,
                )
            }

            is OpenRefillBalancePage -> externalNavigator.openRefillBalance()

        }
    }
}
