/*
 * Themes a bottom sheet fragment in two ways: the Compose content goes through the injected theme
 * provider, and the dialog window gets a fixed XML style that is passed into the dialog it
 * creates.
 */
package kz.zalvafen.eshop.presentation.theme

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import com.google.android.material.bottomsheet.BottomSheetDialog
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.eshop.R
import org.koin.android.ext.android.inject

/**
 * Bottom sheet that themes both the Compose content and the dialog window
 * via the active eshop theme.
 */
abstract class EshopBottomSheetComposeFragment(
    fullScreen: Boolean = false,
) : BaseBottomSheetComposeFragment(fullScreen) {

    /**
     * The lazy has no locking, so its first access should stay on one thread.
     */
    private val themeProvider: EshopThemeProvider by inject(mode = LazyThreadSafetyMode.NONE)

    @Composable
    override fun AppTheme(content: @Composable () -> Unit) {
        themeProvider.ComposeTheme(content)
    }

    override fun getTheme(): Int = R.style.EshopBottomSheetDialogTheme

    /**
     * The theme property reads getTheme(), so the dialog always uses EshopBottomSheetDialogTheme,
     * whatever the provider's active theme is.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)
}
