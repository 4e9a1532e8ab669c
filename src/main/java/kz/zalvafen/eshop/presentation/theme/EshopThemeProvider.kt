package kz.zalvafen.eshop.presentation.theme

import androidx.compose.runtime.Composable
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.theme.talrevia.TalreviaAppTheme
import kz.zalvafen.eshop.presentation.theme.tele2.Tele2Theme

/**
 * Resolves the active [EshopTheme] to (a) an XML theme style resource ID and
 * (b) the matching Compose theme Composable.
 */
class EshopThemeProvider(val theme: EshopTheme) {

    /**
     * Exhaustive with no else branch, so a new EshopTheme constant will not compile until it is
     * mapped here.
     */
    internal val themeStyleRes: Int
        get() = when (theme) {
            EshopTheme.TALREVIA -> R.style.Eshop_Theme_Talrevia
            EshopTheme.TELE2 -> R.style.Eshop_Theme_Tele2
        }

    @Composable
    internal fun ComposeTheme(content: @Composable () -> Unit) {
        // Keep in step with themeStyleRes so XML-styled views and Compose content show the same
        // brand.
        when (theme) {
            EshopTheme.TALREVIA -> TalreviaAppTheme(content)
            EshopTheme.TELE2 -> Tele2Theme(content)
        }
    }
}
