/*
 * Shows the TV info screen and connects it to its view model. UI state is collected with lifecycle
 * awareness and drawn by TvInfoScreen, and user actions go back through viewModel::action. One-off
 * effects from the view model become navigation, snackbars or results sent to the previous screen.
 * Results returned under the ConnectQinoResult key are fed back into the view model as actions.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.tv.api.presentation.screen.info.TvInfoServicesResult
import kz.zalvafen.fmc.tv.impl.presentation.navigation.TvInfoNavigator
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.ConnectQinoResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TvInfoFragment : BaseComposeFragment() {

    private val viewModel by viewModel<TvInfoViewModel>()
    /**
     * Koin's inject is lazy, so findNavController() is only called when the navigator is first
     * used, which happens while handling effects.
     */
    private val navigator: TvInfoNavigator by inject { parametersOf(findNavController()) }
    private val navigationResultManager: NavigationResultManager by inject()

    override val applyInsets: Boolean
        get() = false

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so the same host survives recompositions; TvInfoScreen receives it and
        // displays whatever the effect handler below shows.
        val snackbarHostState = remember { SnackbarHostState() }

        with(viewModel) {
            // Keyed on Unit, so both collectors are launched once when Content enters composition
            // and not again on each recomposition.
            LaunchedEffect(Unit) {
                // Listens under the fully qualified class name and wraps each result as
                // OnNavigationResult.
                navigationResultManager
                    .observeResult(ConnectQinoResult::class.java.name)
                    .onEach { action(TvInfoAction.OnNavigationResult(it)) }
                    .launchWithLifecycle(viewLifecycleOwner)

                effect
                    .onEach { effect ->
                        when (effect) {
                            is TvInfoEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
                            is TvInfoEffect.OpenInstructionsScreen -> navigator.openInstructionsScreen()
                            is TvInfoEffect.OpenBrowserScreen -> navigator.openBrowserScreen(
                                effect.title,
                                effect.link
                            )
                            is TvInfoEffect.OpenMyServicesScreen -> {
                                // Sent under the simple class name, so a listener for
                                // TvInfoServicesResult must use that same string. The result is
                                // sent before navigating back.
                                navigationResultManager.sendResult(
                                    result = TvInfoServicesResult(effect.deeplink),
                                    key = TvInfoServicesResult::class.java.simpleName
                                )
                                navigator.openPreviousScreen()
                            }
                            is TvInfoEffect.OpenServiceDetailScreen -> {
                                // Same hand-off as above, but it also carries the sub-deeplink so
                                // the receiver can go to a specific service.
                                navigationResultManager.sendResult(
                                    result = TvInfoServicesResult(
                                        effect.deeplink,
                                        effect.deeplinkSub1
                                    ),
                                    key = TvInfoServicesResult::class.java.simpleName
                                )
                                navigator.openPreviousScreen()
                            }
                            is TvInfoEffect.ShowSnackbar -> {
                                // showSnackbar suspends until the snackbar is dismissed, so later
                                // effects in this onEach wait behind it. The snackbar type's name
                                // is passed as the action label.
                                snackbarHostState.showSnackbar(
                                    message = effect.message.toStringValue(resources),
                                    actionLabel = effect.snackbarType.name
                                )
                            }
                            is TvInfoEffect.OpenServiceConnectBottomSheet -> navigator.openServiceConnectBottomSheet(
                                effect.bottomSheetDvo,
                                effect.serviceId
                            )
                            is TvInfoEffect.OpenPaymentScreen -> navigator.openPaymentScreen()
                        }
                    }
                    .launchWithLifecycle(viewLifecycleOwner)
            }
        }

        // The state, the action callback and the shared snackbar host are the screen's only links
        // to this fragment.
        TvInfoScreen(
            uiState,
            viewModel::action,
            snackbarHostState,
        )
    }
}
