/*
 * Holds two reusable composable lambdas that draw the delete icon and the touch-ID icon from
 * drawable resources inside a BoxScope. Neither icon has a content description.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kz.zalvafen.pincode.impl.R

internal val deleteIconLambda: @Composable (BoxScope.() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.ic_system_delete),
        contentDescription = null,
    )
}

internal val touchIdIconLambda: @Composable (BoxScope.() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.ic_touch_id),
        contentDescription = null,
    )
}
