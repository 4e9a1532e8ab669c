package kz.zalvafen.core.ui.compose.theme

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

/**
 * Theme for the finance screens: provides the Talrevia v2 tokens that those screens read through
 * [LocalAppTheme], so content placed inside it (a screen or its preview) gets colours,
 * typography, spacing and shapes.
 */
@Composable
fun FinanceTheme(content: @Composable () -> Unit) {
    TalreviaAppTheme(content)
}
