/*
 * Supplies the OpacityV4 tokens as one object of constant Float alpha factors between 0 and 1.
 */
package kz.zalvafen.themes.impl.v4.tele2

import kz.zalvafen.core.ui.compose.theme.api.v4.OpacityV4

val opacityV4: OpacityV4 = object : OpacityV4 {
    override val opacityDisabled: Float = 0.38f
    override val opacityPressed: Float = 0.50f
}
