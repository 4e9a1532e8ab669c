/*
 * Base for fragments drawn with Compose. onCreateView returns a ComposeView that shows the
 * subclass's Content inside AppTheme. onViewCreated then pads that view by the system bars unless
 * the subclass sets applyInsets to false.
 */
package kz.talrevia.core.ui.compose.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.listener.EdgeToEdgeListener
import kz.talrevia.core.ui.utils.ext.setInsets

/**
 * A fragment whose whole view is the composable [Content], drawn in the Talrevia [AppTheme]. With
 * [applyInsets] the view is padded by the system bars (see [systemBarsPaddingVisible]).
 */
abstract class BaseComposeFragment : Fragment(), EdgeToEdgeListener {

    open val applyInsets: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view is destroyed, not when the fragment
        // is. The composition is therefore built again with each new view, such as after a return
        // from the back stack.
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
            view.setInsets(systemBarsPaddingVisible())
        }
    }

    @Composable
    abstract fun Content()
}
