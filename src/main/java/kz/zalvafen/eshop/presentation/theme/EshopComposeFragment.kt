package kz.zalvafen.eshop.presentation.theme

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject

/**
 * Base [BaseComposeFragment] that hosts Compose content inside the active
 * eshop theme.
 */
abstract class EshopComposeFragment : BaseComposeFragment() {

    /**
     * With LazyThreadSafetyMode.NONE the provider is resolved on first read without locking, so
     * that first read must stay on one thread.
     */
    private val themeProvider: EshopThemeProvider by inject(mode = LazyThreadSafetyMode.NONE)

    @Composable
    override fun AppTheme(content: @Composable () -> Unit) {
        themeProvider.ComposeTheme(content)
    }
}
