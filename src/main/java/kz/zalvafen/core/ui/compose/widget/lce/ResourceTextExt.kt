package kz.zalvafen.core.ui.compose.widget.lce

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Resolves the text with [resources]; format arguments are put into the resource string.
 */
fun ResourceText.toStringValue(resources: Resources): String = when (this) {
    is ResourceText.String -> value
    is ResourceText.Res -> if (args.isEmpty()) resources.getString(id) else resources.getString(id, *args)
}

/**
 * Resolves the text with the resources of the current composition.
 */
@Composable
fun ResourceText.toStringCompose(): String = when (this) {
    is ResourceText.String -> value
    is ResourceText.Res -> if (args.isEmpty()) stringResource(id) else stringResource(id, *args)
}

/**
 * Wraps a ready string, such as a sample value in a preview, as a [ResourceText].
 */
fun String.toGrayLceText(): ResourceText = ResourceText.String(this)
