package kz.talrevia.core.ui.compose.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme

private val SHEET_CORNER_RADIUS = 16.dp

/**
 * A bottom sheet whose content is the composable [Content], drawn in the Talrevia [AppTheme]. The
 * sheet's own container is transparent: with [useBackground] the content sits on a white card with
 * rounded top corners, otherwise the content draws its own background.
 */
abstract class BaseBottomSheetComposeFragment(
    private val useBackground: Boolean = false,
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                if (useBackground) {
                    Box(
                        modifier = Modifier.background(
                            color = LegacyAppTheme.legacyColors.backgroundWhite,
                            shape = RoundedCornerShape(topStart = SHEET_CORNER_RADIUS, topEnd = SHEET_CORNER_RADIUS),
                        )
                    ) {
                        this@BaseBottomSheetComposeFragment.Content()
                    }
                } else {
                    this@BaseBottomSheetComposeFragment.Content()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet container is the parent of this view once the dialog has set it as content.
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    @Composable
    abstract fun Content()
}
