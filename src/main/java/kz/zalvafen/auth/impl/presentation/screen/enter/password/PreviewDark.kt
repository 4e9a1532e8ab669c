package kz.zalvafen.auth.impl.presentation.screen.enter.password

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows a composable's preview in the dark theme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
internal annotation class PreviewDark
