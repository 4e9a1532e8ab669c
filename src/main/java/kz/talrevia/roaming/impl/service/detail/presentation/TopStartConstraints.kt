/*
 * Pins a composable to its parent's top-start corner with no margins, as a reusable constraint
 * block.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

import androidx.constraintlayout.compose.ConstrainScope

private object TopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
    }
}
