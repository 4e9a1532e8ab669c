/*
 * Flags which of a view's four sides receive inset padding; ALL selects every side.
 */
package kz.zalvafen.core.ui.utils.ext

data class Sides(
        val left: Boolean,
        val top: Boolean,
        val right: Boolean,
        val bottom: Boolean,
) {
    companion object {
        val ALL = Sides(
                left = true,
                top = true,
                right = true,
                bottom = true,
        )
    }
}
