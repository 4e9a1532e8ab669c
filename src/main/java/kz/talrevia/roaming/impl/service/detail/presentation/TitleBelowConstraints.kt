/*
 * Places a composable above the given title reference: its start lines up with the title's start,
 * and its bottom sits 3dp above the title's top.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TitleBelowConstraints(
    private val refTitle: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(refTitle.start)
        bottom.linkTo(refTitle.top, margin = 3.dp)
    }
}
