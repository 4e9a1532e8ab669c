/*
 * Hosts the ringtone list Compose screen in a fragment. The view model is built from the
 * navigation argument's launcher. Its UI state drives rendering, and user actions go back to it.
 * Its one-off effects become navigator calls.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.list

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

internal class RingtoneListFragment : BaseComposeFragment() {

    private val args: RingtoneListFragmentArgs by navArgs()
    /**
     * The launcher comes from the navigation arguments, so they must be readable when the view
     * model is first created.
     */
    private val viewModel: RingtoneListViewModel by viewModel {
        parametersOf(args.launcher)
    }
    /**
     * Binds the navigator to this fragment's NavController when it is first used.
     */
    private val navigator: RingtoneNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once rather than on every recomposition. collectLatest
        // cancels an unfinished handler when a newer effect arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        RingtoneListScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    /**
     * Each effect maps to one navigator call, passing on the effect's launcher where it has one.
     */
    private fun handleEffect(effect: RingtoneListEffect) = when (effect) {
        is RingtoneListEffect.CloseScreen -> {
            navigator.navigateBack()
        }
        is RingtoneListEffect.OpenRingtoneMenuScreen -> {
            navigator.navigateToRingtoneMenu(effect.launcher)
        }
        is RingtoneListEffect.OpenRingtoneBottomSheet -> {
            navigator.navigateExpandedPlayer(effect.launcher)
        }
    }
}
