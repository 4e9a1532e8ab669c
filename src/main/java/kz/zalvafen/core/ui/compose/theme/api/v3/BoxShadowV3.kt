/*
 * Names two Compose Shadow values, float and medium, that each v3 theme must supply.
 */
package kz.zalvafen.core.ui.compose.theme.api.v3

import androidx.compose.ui.graphics.Shadow

interface BoxShadowV3 {
    abstract val brandShadowsFloat: Shadow
    abstract val brandShadowsMedium: Shadow
}
