/*
 * Animates a ProgressBar's progress property from start to end over the given milliseconds with a
 * decelerating curve, started immediately.
 */
package kz.talrevia.core.ui.view

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

internal fun ProgressBar.setProgressAnimation(
    duration: Long,
    start: Int,
    end: Int
) {
    val progressAnimator = ObjectAnimator
        .ofInt(this, "progress", start, end)
        .apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
        }

    progressAnimator.start()
    this.clearAnimation()
}
