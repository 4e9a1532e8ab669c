/*
 * Hosts the edit-person Compose screen in a fragment. The navigation arguments supply the
 * launcher, which is passed to the Koin view model. The navigator is built around this fragment's
 * NavController. Content renders the collected UI state and sends user actions to
 * viewModel::action. One-off effects travel separately and are routed by handleEffect to link
 * opening, closing with a result, or a snackbar.
 */
package kz.zalvafen.mfs.edit.person.impl.presentation.screen.edit

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.mfs.common.presentation.compose.util.SetSoftInputModeDisposableEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditPersonFragment :
    BaseComposeFragment() {

    override val applyInsets = false

    private val args by navArgs<EditPersonFragmentArgs>()

    /**
     * The view model is created on first access, and at that point the launcher is read from the
     * fragment arguments.
     */
    private val viewModel by viewModel<EditPersonViewModel> { parametersOf(args.launcher) }

    /**
     * Injection is lazy, so findNavController runs only when the first effect reaches the
     * navigator, once the fragment is shown.
     */
    private val navigator by inject<EditPersonNavigator> { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        SetSoftInputModeDisposableEffect(Unit)

        // Keyed on Unit, so collection starts once per composition. It is tied to
        // viewLifecycleOwner, not to the effect's own scope.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach { effect ->
                    handleEffect(effect, snackbarHostState)
                }.launchWithLifecycle(viewLifecycleOwner)
        }

        EditPersonScreen(uiState.value, viewModel::action, snackbarHostState)
    }

    private suspend fun handleEffect(
        effect: EditPersonEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is EditPersonEffect.OpenLink -> navigator.openLink(effect.link)
            is EditPersonEffect.CloseScreenWithResult -> {
                // The result is published under the launcher's resultKey, which pairs it with the
                // screen that launched this one.
                navigator.closeScreenWithResult(
                    result = effect.result,
                    key = args.launcher.resultKey
                )
            }

            is EditPersonEffect.ShowSnackbar -> {
                // The snackbar type name is passed as the action label
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(
                        resources = resources
                    ),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
