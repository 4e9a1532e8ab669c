/*
 * Hosts the artist screen as a Compose fragment. Its view model, built from the navigation
 * launcher argument, supplies UI state for the screen, and user actions go back to it. One-off
 * effects from the view model become navigator calls.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.artist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.ringtone.impl.presentation.navigation.RingtoneNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RingtoneArtistFragment : BaseComposeFragment() {

    private val args by navArgs<RingtoneArtistFragmentArgs>()
    /**
     * The launcher from the navigation arguments is passed as a Koin parameter, so the arguments
     * must be readable when the view model is first accessed.
     */
    private val viewModel by viewModel<RingtoneArtistViewModel> { parametersOf(args.launcher) }
    private val navigator by inject<RingtoneNavigator> { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so collection starts once while the content is composed; collectLatest
        // cancels an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        RingtoneArtistScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: RingtoneArtistEffect) {
        when (effect) {
            is RingtoneArtistEffect.CloseScreen -> navigator.navigateBack()
            is RingtoneArtistEffect.OpenRingtoneBottomSheet -> navigator.navigateExpandedPlayer(effect.launcher)
        }
    }
}
