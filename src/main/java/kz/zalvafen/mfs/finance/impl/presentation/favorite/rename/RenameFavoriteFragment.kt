/*
 * Shows a screen for renaming a favorite as a floating bottom sheet with Compose content. The
 * navigation argument `launcher` is passed to the view model and also supplies the key under which
 * the result is returned. The composable reads UI state with lifecycle awareness and sends user
 * actions to the view model. A `LaunchedEffect` collects one-off effects and hands them to the
 * navigator, which closes the sheet with a result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.rename

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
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

class RenameFavoriteFragment : BottomSheetDialogFragment() {
    private val args: RenameFavoriteFragmentArgs by navArgs()
    /**
     * Koin builds this lazily with `args.launcher`, so it must first be read once the fragment's
     * navigation arguments exist.
     */
    private val viewModel: RenameFavoriteViewModel by viewModel {
        parametersOf(args.launcher)
    }
    /**
     * Resolved lazily through `findNavController()`, so it is first used only when an effect
     * arrives, after the fragment is attached to a navigation host.
     */
    private val navigator: CloseableNavigator by inject {
        parametersOf(findNavController())
    }
    private val themeProvider: ThemeProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or it does not apply.
        setStyle(STYLE_NORMAL, R.style.FloatingBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                themeProvider.AppTheme {
                    this@RenameFavoriteFragment.Content()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the right edge takes inset padding; the other three sides keep none.
        view.applyInsetsPadding(sides = Sides(left = false, top = false, right = true, bottom = false))
        // Clears the tint of the bottom sheet container so the floating style shows through
        val framed = view.parent as? View

        // If the parent is not a `View`, the cast yields null and neither tint line runs.
        framed?.backgroundTintMode = PorterDuff.Mode.CLEAR
        framed?.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
    }

    @Composable
    private fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The `Unit` key starts collection once while `Content` stays in composition, so
        // recomposition does not restart it.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }
        RenameFavoriteScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: RenameFavoriteEffect) {
        when (effect) {
            is RenameFavoriteEffect.CloseScreenWithResult -> {
                // Returning under the launcher's `resultKey` lets the screen that opened the sheet
                // match this result.
                navigator.closeScreenWithResult(effect.result, args.launcher.resultKey)
            }
        }
    }
}
