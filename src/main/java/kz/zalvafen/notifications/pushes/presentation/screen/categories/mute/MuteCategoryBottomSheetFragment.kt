/*
 * Shows a bottom sheet whose Compose screen sends user actions to a view model built around the
 * launcher navigation argument. While the screen is composed, the fragment collects one-shot
 * effects from that view model. On the close effect it packs the outcome into a MuteCategoryResult
 * and gives it to the navigator tied to this fragment's NavController.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.mute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.notifications.pushes.presentation.model.MuteCategoryResult
import kz.zalvafen.notifications.pushes.presentation.navigation.PushNotificationsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MuteCategoryBottomSheetFragment : BaseBottomSheetComposeFragment() {

    private val args: MuteCategoryBottomSheetFragmentArgs by navArgs()
    /**
     * The launcher is read from the navigation arguments when the view model is first used, so the
     * arguments must carry it by then.
     */
    private val viewModel: MuteCategoryBottomSheetViewModel by viewModel {
        parametersOf(args.launcher)
    }
    /**
     * The navigator is only built when the first effect is handled, because findNavController
     * needs the fragment to be attached to a nav host.
     */
    private val navigator: PushNotificationsNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        // Keying on Unit starts the collection once, when Content enters composition, and keeps
        // recomposition from restarting it; leaving composition cancels it.
        LaunchedEffect(key1 = Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }
        MuteCategoryBottomSheetScreen(viewModel::action)
    }

    private fun handleEffect(effect: MuteCategoryBottomSheetEffect) {
        when (effect) {
            is MuteCategoryBottomSheetEffect.CloseBottomSheetDialog -> {
                // All four fields are copied from the effect unchanged, so what the categories
                // page shows depends only on what the view model put in the effect.
                navigator.openCategoriesPageAfterMute(
                    MuteCategoryResult(
                        effect.isSuccess,
                        effect.duration,
                        effect.categoryInfoId,
                        effect.categoryName
                    )
                )
            }
        }
    }
}
