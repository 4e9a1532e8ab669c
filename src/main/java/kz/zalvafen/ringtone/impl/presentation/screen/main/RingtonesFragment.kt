/*
 * Hosts the ringtones screen in a fragment that renders RingtonesScreen from the view model's UI
 * state and sends user actions back to the view model. The launcher navigation argument is passed
 * to the view model when it is created. One-off effects from the view model are turned into calls
 * on a navigator built around this fragment's NavController.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main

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

internal class RingtonesFragment : BaseComposeFragment() {
    private val args: RingtonesFragmentArgs by navArgs()

    private val viewModel: RingtonesViewModel by viewModel { parametersOf(args.launcher) }

    /**
     * Injected lazily, so findNavController runs only on first use, from handleEffect.
     */
    private val navigator: RingtoneNavigator by inject {
        parametersOf(
            findNavController()
        )
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once while Content stays composed; collectLatest cancels
        // a handler still running when the next effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }
        RingtonesScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }

    /**
     * Effects that open a screen pass their own launcher on.
     */
    private fun handleEffect(effect: RingtonesEffect) {
        when (effect) {
            is RingtonesEffect.CloseScreen -> navigator.navigateBack()
            is RingtonesEffect.OpenRingtoneBottomSheet -> navigator.navigateExpandedPlayer(effect.launcher)
            is RingtonesEffect.OpenRingtoneSearchScreen -> navigator.navigateToRingtoneSearch(effect.launcher)
            is RingtonesEffect.OpenRingtoneListScreen -> navigator.navigateToRingtoneList(effect.launcher)
            is RingtonesEffect.OpenRingtoneMenuScreen -> navigator.navigateToRingtoneMenu(effect.launcher)
            is RingtonesEffect.OpenRingtoneArtistScreen -> navigator.navigateToRingtoneArtist(
                effect.launcher
            )

            is RingtonesEffect.OpenMyRingtoneScreen -> navigator.navigateToMyRingtone(effect.launcher)
        }
    }
}
