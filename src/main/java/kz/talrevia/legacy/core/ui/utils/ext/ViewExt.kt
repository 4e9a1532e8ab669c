/*
 * Keeps a view's clickable and enabled flags in step and dims it to 40% opacity when disabled.
 */
package kz.talrevia.legacy.core.ui.utils.ext

import android.view.View

private const val ALPHA_ENABLED = 1.0F
private const val ALPHA_DISABLED = 0.4F

fun View.setStateEnable(isViewEnabled: Boolean) {
    isClickable = isViewEnabled
    isEnabled = isViewEnabled
    alpha = if (isViewEnabled) ALPHA_ENABLED else ALPHA_DISABLED
}
