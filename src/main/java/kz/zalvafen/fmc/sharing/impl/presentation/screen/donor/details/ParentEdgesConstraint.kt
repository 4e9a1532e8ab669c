package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.constraintlayout.compose.ConstrainScope

/**
 * No top link is set, so the component rests on the parent's bottom and spans the parent's full
 * width.
 */
internal object ParentEdgesConstraint : (ConstrainScope) -> Unit {

    /**
     * Anchors the bottom, start and end edges of the component to the matching edges of its parent.
     *
     * @param constrainAs The [ConstrainScope] of the target component.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
