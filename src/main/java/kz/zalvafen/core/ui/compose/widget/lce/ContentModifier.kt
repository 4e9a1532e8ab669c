/*
 * Declares a composition local that carries a Modifier; reading it with no provider gives
 * Modifier.fillMaxSize().
 */
package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier

val LocalContentModifier: ProvidableCompositionLocal<Modifier> = compositionLocalOf { Modifier.fillMaxSize() }
