/*
 * Hosts the sharing screen in a fragment. The launcher from the navigation arguments goes to the
 * Koin-provided view model, whose state drives the Compose screen. Its one-off effects become
 * navigation calls or snackbars. The LaunchedEffect keyed on Unit starts effect collection once,
 * when Content enters composition. User actions return through viewModel::action.
 */
package kz.talrevia.alga.impl.presentation.screen.sharing

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.talrevia.alga.impl.presentation.navigation.AlgaNavigator
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AlgaSharingFragment : BaseComposeFragment() {

    private val args: AlgaSharingFragmentArgs by navArgs()
    /**
     * The delegate is lazy, so args.launcher is read only on first access from Content, once the
     * fragment's arguments exist.
     */
    private val viewModel: AlgaSharingViewModel by viewModel {
        parametersOf(args.launcher)
    }

    override val applyInsets: Boolean = false

    private val navigator: AlgaNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one host across recompositions, and the screen and handleEffect share it,
        // so effect snackbars appear on this screen.
        val snackbarHostState = remember { SnackbarHostState() }
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) {
                handleEffect(it, snackbarHostState)
            }
        }
        AlgaSharingScreen(uiState, viewModel::action, snackbarHostState)
    }

    private suspend fun handleEffect(
        effect: AlgaSharingEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            AlgaSharingEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is AlgaSharingEffect.OpenSystemDialogForImageSharing -> {
                navigator.openSystemDialogForImageSharing(effect.imageUri)
            }

            is AlgaSharingEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is tapped.
                // The snackbar type's name serves as the action label.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
