/*
 * Hosts the subcategory screen: the navigation arguments supply the launcher, which Koin receives
 * as the view model's parameter, and the screen draws the view model's state and sends each action
 * back to it.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TumarSubcategoryFragment : BaseBottomSheetComposeFragment() {

    private val args: TumarSubcategoryFragmentArgs by navArgs()
    /**
     * Lazy, so args are read only when Content first touches viewModel.
     */
    private val viewModel by viewModel<TumarSubcategoryViewModel> { parametersOf(args.launcher) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        TumarSubcategoryScreen(
            state,
            viewModel::action
        )
    }
}
