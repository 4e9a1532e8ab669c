/*
 * Hosts a Compose screen that draws state from a view model and turns its one-off effects into
 * navigation calls or snackbars. Content collects the UI state with lifecycle awareness and starts
 * one effect that forwards navigation results to the view model as actions and observes view-model
 * effects. It then renders the screen with that state, the view model's action handler and a
 * shared snackbar host.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.devices

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.settings.impl.presentation.navigation.imei.ImeiMyDevicesNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImeiMyDevicesFragment : BaseComposeFragment() {

    private val viewModel: ImeiMyDevicesViewModel by viewModel()

    private val navigator: ImeiMyDevicesNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so recompositions reuse one host, which both the screen and handleEffect use.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so the subscriptions start once when Content enters composition and are
        // not duplicated on recomposition.
        LaunchedEffect(Unit) {
            // Results delivered to this screen are keyed by the fragment's class name
            navigationResultManager.observeResult(ImeiMyDevicesFragment::class.java.name)
                .onEach { result ->
                    viewModel.action(ImeiMyDevicesAction.OnInterceptionNavigationResult(result))
                }.launchWithLifecycle(viewLifecycleOwner)

            observeEffect(viewModel.effect) { effect -> handleEffect(effect, snackbarHostState) }
        }

        ImeiMyDevicesScreen(uiState, viewModel::action, snackbarHostState)
    }

    /**
     * Suspends because showSnackbar waits until the snackbar is dismissed or its action is taken.
     */
    private suspend fun handleEffect(effect: ImeiMyDevicesEffect, snackbarHostState: SnackbarHostState) {
        // ShowSnackbar resolves its message against the fragment's resources and passes the
        // snackbar type's name as showSnackbar's action label argument.
        when (effect) {
            is ImeiMyDevicesEffect.OpenRegisterDevice -> navigator.openRegisterDevice()
            is ImeiMyDevicesEffect.OpenRegistrationInfo -> navigator.openRegistrationInfo(effect.launcher)
            is ImeiMyDevicesEffect.OpenDeviceOptions -> navigator.openDeviceOption(effect.launcher)
            is ImeiMyDevicesEffect.CloseScreen -> navigator.closeScreen()
            is ImeiMyDevicesEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                effect.message.toStringValue(resources),
                effect.snackbarType.name
            )
        }
    }
}
