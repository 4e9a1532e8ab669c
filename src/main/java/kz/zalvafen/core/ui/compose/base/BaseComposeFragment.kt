package kz.zalvafen.core.ui.compose.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import kz.zalvafen.core.ui.utils.ext.applyInsetsPadding

/**
 * A fragment whose whole view is the composable [Content], drawn in [AppTheme]. With
 * [applyInsets] the view is padded by the system bars, the display cutout and the keyboard;
 * a screen that handles insets itself turns it off.
 */
abstract class BaseComposeFragment : Fragment() {

    open val applyInsets: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                this@BaseComposeFragment.Content()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (applyInsets) {
            view.applyInsetsPadding()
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
