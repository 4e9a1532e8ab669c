/*
 * Shows a floating bottom sheet that hosts a Compose screen for editing a holder, backed by a view
 * model built from the navigation argument's launcher. The view model's UI state drives
 * EditHolderScreen, and user actions go back through viewModel::action. One-off effects are
 * collected while the composition is active and turned into navigator calls. A close with a result
 * is sent under the launcher's result key, so the screen that opened the sheet can read it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.ThemeProvider
import kz.zalvafen.core.ui.utils.ext.Sides
import kz.zalvafen.core.ui.utils.ext.applyInsetsPadding
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class EditHolderFragment : BottomSheetDialogFragment() {

    private val args by navArgs<EditHolderFragmentArgs>()

    /**
     * The launcher is handed to the view model and read again in handleEffect for its result key.
     */
    private val viewModel by viewModel<EditHolderViewModel> { parametersOf(args.launcher) }

    /**
     * Resolved lazily, so findNavController runs only when an effect first closes the screen.
     */
    private val navigator by inject<CloseableNavigator> { parametersOf(findNavController()) }

    private val themeProvider by inject<ThemeProvider>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.FloatingBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                themeProvider.AppTheme {
                    Content()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads only the bottom inset, so the content clears the navigation bar while the top and
        // sides stay flush with the sheet.
        view.applyInsetsPadding(sides = Sides(left = false, top = false, right = false, bottom = true))
        (view.parent as? View)?.run {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        }
    }

    @Composable
    private fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once per composition and cancels it when the composition
        // leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        EditHolderScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: EditHolderEffect) {
        when (effect) {
            is EditHolderEffect.CloseScreen -> navigator.closeScreen()
            is EditHolderEffect.CloseScreenWithResult -> navigator.closeScreenWithResult(effect.result, args.launcher.resultKey)
        }
    }
}
