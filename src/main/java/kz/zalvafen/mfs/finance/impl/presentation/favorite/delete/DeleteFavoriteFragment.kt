/*
 * Shows a bottom-sheet screen for deleting a favorite, built from navigation arguments. User
 * actions go to the view model, and its effects return through handleEffect, which closes the
 * sheet with or without a result. The launcher argument feeds both the view model and the result
 * key.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.delete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class DeleteFavoriteFragment : MfsBottomSheetComposeFragment() {

    private val args: DeleteFavoriteFragmentArgs by navArgs()

    /**
     * The view model is built with the launcher from the navigation arguments as its parameter.
     */
    private val viewModel: DeleteFavoriteViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigator: CloseableNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        // Keyed on Unit, so collection starts once when Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        DeleteFavoriteScreen(
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: DeleteFavoriteEffect) {
        when (effect) {
            is DeleteFavoriteEffect.CloseScreen -> navigator.closeScreen()

            is DeleteFavoriteEffect.CloseScreenWithResult -> navigator.closeScreenWithResult(
                result = effect.result,
                key = args.launcher.resultKey
            )
        }
    }

}
