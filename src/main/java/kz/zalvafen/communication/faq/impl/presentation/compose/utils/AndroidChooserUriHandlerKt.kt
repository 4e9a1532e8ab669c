/*
 * Gives composables a chooser-based UriHandler built from the current Context and kept across
 * recompositions by remember, so it is created once.
 */
@file:JvmName("AndroidChooserUriHandlerKt")

package kz.zalvafen.communication.faq.impl.presentation.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.UriHandler

@Composable
fun rememberChooserUriHandler(): UriHandler {
    val context = LocalContext.current
    return remember {
        AndroidChooserUriHandler(context)
    }
}
