/*
 * Pins a composable to its parent's bottom-start corner, 16dp from the start edge and 22dp above
 * the bottom.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object BottomStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start, margin = 16.dp)
        bottom.linkTo(parent.bottom, margin = 22.dp)
    }
}
