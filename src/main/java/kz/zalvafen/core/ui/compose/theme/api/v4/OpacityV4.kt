/*
 * Alpha factors for the pressed and disabled states in the v4 theme.
 */
package kz.zalvafen.core.ui.compose.theme.api.v4

interface OpacityV4 {
    abstract val opacityPressed: Float
    abstract val opacityDisabled: Float
}
