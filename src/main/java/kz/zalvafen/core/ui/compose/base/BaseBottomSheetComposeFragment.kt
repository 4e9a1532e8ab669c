package kz.zalvafen.core.ui.compose.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is the composable [Content], drawn in [AppTheme]. A [fullScreen]
 * sheet takes the whole height and opens expanded; a [dynamicLayoutHeight] sheet takes its content's
 * height and opens expanded, whole up to the window's height; [isDraggable] decides whether the user
 * can drag the sheet (one that can't be dragged opens expanded).
 */
abstract class BaseBottomSheetComposeFragment(
    private val fullScreen: Boolean = false,
    private val dynamicLayoutHeight: Boolean = false,
) : BottomSheetDialogFragment() {

    open val isDraggable: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                this@BaseBottomSheetComposeFragment.Content()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
        behavior.isDraggable = isDraggable
        if (fullScreen) {
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            }
        }
        // A sheet that the user can't drag up opens expanded too: what lay below its peek would be out of reach.
        if (fullScreen || dynamicLayoutHeight || !isDraggable) {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The theme around [Content]; a feature with a theme of its own overrides it.
     */
    @Composable
    open fun AppTheme(content: @Composable () -> Unit) {
        CoreAppTheme(content)
    }

    @Composable
    abstract fun Content()
}
