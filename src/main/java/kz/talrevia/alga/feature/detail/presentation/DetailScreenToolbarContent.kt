package kz.talrevia.alga.feature.detail.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import kz.talrevia.alga.R

/**
 * Toolbar action for a row: a filter icon button that sends DetailAction.OnConditionClicked to the
 * supplied handler on each click. The icon has a null content description, so no label is given to
 * accessibility services.
 */
@Composable
internal fun RowScope.DetailScreenToolbarContent(onAction: (DetailAction) -> Unit) {
    IconButton(onClick = { onAction(DetailAction.OnConditionClicked) }) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_filter),
            contentDescription = null,
        )
    }
}
