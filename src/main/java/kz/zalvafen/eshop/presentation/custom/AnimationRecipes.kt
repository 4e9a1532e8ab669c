package kz.zalvafen.eshop.presentation.custom

import android.view.View

/**
 * Small view animations shared by the e-shop's list items.
 */
object AnimationRecipes {

    private const val ROTATION_DURATION_MS = 200L
    private const val EXPANDED_ROTATION = 180f
    private const val COLLAPSED_ROTATION = 0f

    /**
     * Toggles [expandableView] between shown and hidden, turning the arrow [view] half a turn to
     * point the way the content will move next.
     */
    fun collapseExpand(view: View, expandableView: View) {
        val expand = expandableView.visibility != View.VISIBLE
        expandableView.visibility = if (expand) View.VISIBLE else View.GONE
        view.animate()
            .rotation(if (expand) EXPANDED_ROTATION else COLLAPSED_ROTATION)
            .setDuration(ROTATION_DURATION_MS)
            .start()
    }
}
