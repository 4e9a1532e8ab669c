/*
 * Fades a view in or out by animating its alpha. Visibility is switched at the point where it
 * keeps the fade on screen.
 */
package kz.talrevia.core.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

fun View.animationVisibility(value: Int) {
    val animator = when (value) {
        View.VISIBLE -> {
            ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Becoming visible at the start lets the fade from alpha 0 be seen. The
                        // alpha jumps to 0 first, even if the view was already shown.
                        visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
        View.GONE -> {
            ValueAnimator.ofFloat(1.0F, 0.0F).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Becoming GONE only at the end keeps the view laid out while it fades.
                        // Its alpha stays 0 afterwards, so showing it later needs alpha reset or
                        // another VISIBLE call.
                        visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
        else -> null
    }
    animator?.addUpdateListener { alpha = it.animatedValue as Float }
    if (animator != null && !animator.isRunning) animator.start()
}
