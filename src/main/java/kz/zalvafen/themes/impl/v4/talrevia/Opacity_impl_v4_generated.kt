/*
 * Holds a single shared OpacityV4 whose two alpha factors lie between 0 and 1.
 */
package kz.zalvafen.themes.impl.v4.talrevia

import kz.zalvafen.core.ui.compose.theme.api.v4.OpacityV4

val opacityV4: OpacityV4 = object : OpacityV4 {
    override val opacityDisabled: Float = 0.38f
    override val opacityPressed: Float = 0.5f
}
