/*
 * Adds navigation-bar padding only when the tappable-element insets, read during composition, show
 * a bottom inset.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.ext

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.tappableElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity

// Pads for the navigation bar only when tappable navigation buttons occupy the bottom inset.
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.navigationButtonsPadding(): Modifier = this.composed {
    // Starting from the composed receiver means the modifier comes back unpadded when there is no
    // tappable bottom inset.
    var boxModifier: Modifier = this

    // The inset is measured in pixels through the current density, and any positive value adds the
    // padding.
    if (WindowInsets.tappableElement.getBottom(LocalDensity.current) > 0) {
        boxModifier = boxModifier.navigationBarsPadding()
    }

    boxModifier
}
