package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FillToReferenceConstraint(
    private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Configures the layout constraints of the component.
     *
     * Applies the following constraints:
     * - Fixes the top, start (left), and end (right) edges of the current element to the parent container.
     * - Anchors the bottom edge strictly to the top edge of the referenced item [bottomRef].
     * - Applies [Dimension.fillToConstraints] to the height, so the element stretches
     * between its top bound and the referenced element below it.
     *
     * @param constrainAs The [ConstrainScope] of the composable being resolved.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The bottom is tied to bottomRef's top rather than the parent, so this element ends where
        // bottomRef begins.
        constrainAs.bottom.linkTo(bottomRef.top)
        // Without fillToConstraints the height would wrap its content, and the element would sit
        // centred between its two anchors instead of stretching.
        constrainAs.height = Dimension.fillToConstraints
    }
}
