package kz.zalvafen.mfs.finance.impl.presentation.common

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows a mobile finance composable's preview in the light and the dark theme.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
internal annotation class PreviewMFS
