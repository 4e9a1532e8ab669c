/*
 * Hosts the highlights explorer Compose screen: the view model, built from the launcher navigation
 * argument, supplies UI state that the screen renders and gets user actions back through action.
 * One-shot effects from the view model become navigation back, opening a PDF link in the browser,
 * an image-sharing dialog or a snackbar.
 */
package kz.talrevia.highlights.impl.presentation.screen.explorer

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.highlights.impl.presentation.navigation.HighlightsNavigator
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class HighlightsExplorerFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    private val args by navArgs<HighlightsExplorerFragmentArgs>()

    /**
     * The launcher argument is read only when the view model is first created, and is passed to it
     * as a constructor parameter.
     */
    private val viewModel: HighlightsExplorerViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: HighlightsNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, collection starts once when Content enters composition and stops when it
        // leaves; collectLatest cancels an unfinished handler, such as a showing snackbar, when a
        // newer effect arrives.
        LaunchedEffect(key1 = Unit) {
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }
        HighlightsExplorerScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private suspend fun handleEffect(
        effect: HighlightsExplorerEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            HighlightsExplorerEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is HighlightsExplorerEffect.OpenPdf -> navigator.openInBrowser(effect.url)
            is HighlightsExplorerEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is pressed;
                // the type's name becomes the action label.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }

            is HighlightsExplorerEffect.OpenSystemDialogForImageSharing -> {
                navigator.openSystemDialogForImageSharing(imageUri = effect.imageUri)
            }
        }
    }
}
