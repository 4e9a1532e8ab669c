package kz.zalvafen.core.ui.extension

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType

/**
 * Secondary and text types map to their main-button styles; every other type is primary.
 */
fun Button.Type.convertToMainButtonType(): MainButtonType = when (this) {
    Button.Type.SECONDARY, Button.Type.SMALLSECONDARY -> MainButtonType.Secondary
    Button.Type.TEXT, Button.Type.SMALLTEXT -> MainButtonType.Text
    else -> MainButtonType.Primary
}

/**
 * Secondary and text types map to their small-button styles; every other type is primary.
 */
fun Button.Type.convertToSmallButtonType(): SmallButtonType = when (this) {
    Button.Type.SECONDARY, Button.Type.SMALLSECONDARY -> SmallButtonType.Secondary
    Button.Type.TEXT, Button.Type.SMALLTEXT -> SmallButtonType.Text
    else -> SmallButtonType.Primary
}
