/*
 * Hosts the unregister screen as a Compose fragment. It builds the view model from the navigation
 * argument's launcher, collects its UI state and renders it. It also turns the view model's
 * one-off effects into navigator calls or snackbars.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.unregister

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.settings.impl.presentation.navigation.imei.ImeiUnregisterNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ImeiUnregisterFragment : BaseComposeFragment() {

    private val args: ImeiUnregisterFragmentArgs by navArgs()
    /**
     * The delegate is lazy, so args.launcher is read only when the view model is first accessed.
     */
    private val viewModel: ImeiUnregisterViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: ImeiUnregisterNavigator by inject()

    @Composable
    override fun Content() {
        // remember keeps one host state across recompositions, so the screen and handleEffect
        // share it.
        val snackbarHostState = remember { SnackbarHostState() }

        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keying on Unit starts effect collection once when Content enters composition. It is not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) {
                handleEffect(it, snackbarHostState)
            }
        }
        ImeiRemoveFromRegistrationScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * Must be suspend because showSnackbar suspends until the snackbar is dismissed or times out.
     */
    private suspend fun handleEffect(
        effect: ImeiUnregisterEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is ImeiUnregisterEffect.CloseScreen -> {
                navigator.closeScreen()
            }

            is ImeiUnregisterEffect.OpenInfoBottomSheet -> {
                navigator.openBottomSheet(launcher = effect.launcher)
            }
            is ImeiUnregisterEffect.OpenAgreement -> {
                navigator.openAgreement(url = effect.url)
            }
            is ImeiUnregisterEffect.ShowSnackBar -> {
                // The enum name of snackbarType goes into showSnackbar's actionLabel slot.
                snackbarHostState.showSnackbar(
                    effect.message.toStringValue(resources),
                    effect.snackbarType.name
                )
            }
        }
    }

}
