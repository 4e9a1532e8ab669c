package kz.zalvafen.core.ui.compose.widget.icon

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a widget drawn with the v2 theme tokens, on a background.
 */
@Preview(name = "AppThemeV2", showBackground = true)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class AppThemeV2Preview
