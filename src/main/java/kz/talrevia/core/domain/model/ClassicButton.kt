package kz.talrevia.core.domain.model

/**
 * Deprecated button model with title, style, action string and enabled flag.
 */
@Deprecated("Use kz.zalvafen.core.domain.model.button.Button")
data class ClassicButton(
    val title: String,
    val type: ButtonType,
    val action: String,
    val enabled: Boolean,
)
