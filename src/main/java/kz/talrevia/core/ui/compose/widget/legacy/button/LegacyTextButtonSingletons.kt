/*
 * Holds a stored lambda that previews LegacyTextButton with a sample label and a click handler
 * that does nothing.
 */
package kz.talrevia.core.ui.compose.widget.legacy.button

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:filename")
internal object LegacyTextButtonSingletons {
    @JvmField
    val applyButtonPreview: @Composable () -> Unit = @Composable {
        LegacyTextButton(
            text = "Применить",
            onClick = {},
        )
    }

}
