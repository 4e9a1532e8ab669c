/*
 * Callable that sends a system back press through the owner's dispatcher. It does nothing when
 * owner is null.
 */
package kz.talrevia.alga.feature.detail.presentation

import androidx.activity.OnBackPressedDispatcherOwner

internal class DetailScreenBackAction(private val owner: OnBackPressedDispatcherOwner?) : () -> Unit {
    override fun invoke() {
        owner?.onBackPressedDispatcher?.onBackPressed()
    }
}
