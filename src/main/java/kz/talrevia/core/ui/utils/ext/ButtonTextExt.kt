/*
 * Maps a domain ButtonType to the Compose MainButtonType. SECONDARY and TEXT map directly, and
 * every other value falls back to Primary.
 */
package kz.talrevia.core.ui.utils.ext

import kz.talrevia.core.domain.model.ButtonType
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

fun ButtonType.convertToMainButtonType(): MainButtonType {
    return when (this) {
        ButtonType.SECONDARY -> MainButtonType.Secondary
        ButtonType.TEXT -> MainButtonType.Text
        else -> MainButtonType.Primary
    }
}
