/*
 * Shows the favorite operations bottom sheet for the launcher passed in its navigation arguments.
 * The view model gets that launcher, the Compose screen draws the view model's state and sends
 * user actions back to it, and one-off effects from the view model are turned into navigator
 * calls.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.operations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class FavoriteOperationsFragment : MfsBottomSheetComposeFragment() {

	private val args by navArgs<FavoriteOperationsFragmentArgs>()
	/**
	 * The view model gets the launcher from the navigation arguments, so the fragment arguments
	 * must already be set when the view model is first used.
	 */
	private val viewModel by viewModel<FavoriteOperationsViewModel> { parametersOf(args.launcher) }
	private val navigator by inject<FavoriteOperationsNavigator> { parametersOf(findNavController()) }

	@Composable
	override fun Content() {
		val state by viewModel.uiState.collectAsStateWithLifecycle()
		// The `Unit` key starts effect collection once, when `Content` enters composition;
		// recomposition does not restart it.
		LaunchedEffect(Unit) {
			viewModel.effect.collectLatest { handleEffect(it) }
		}
		FavoriteOperationsScreen(state, viewModel::action)
	}

	private fun handleEffect(effect: FavoriteOperationsEffect) {
		when (effect) {
			is FavoriteOperationsEffect.CloseScreen -> navigator.closeScreen()
			is FavoriteOperationsEffect.CloseScreenWithResult -> {
				// The result goes back under the caller's own key, so only a listener registered
				// for that key receives it.
				navigator.closeScreenWithResult(effect.result, args.launcher.resultKey)
			}
			is FavoriteOperationsEffect.OpenRenameFavoriteScreen -> {
				navigator.openRenameFavoriteScreen(effect.launcher)
			}
			is FavoriteOperationsEffect.OpenDeleteFavoriteScreen -> {
				navigator.openDeleteFavoriteScreen(effect.launcher)
			}
		}
	}
}
