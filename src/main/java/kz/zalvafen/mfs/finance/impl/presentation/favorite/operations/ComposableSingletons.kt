/*
 * Holds composable lambdas that are created once and kept as shared values. Two of them fill the
 * start slot of a data widget with an edit or delete icon. The third renders the operations screen
 * with sample state for previews.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.operations

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.mfs.finance.impl.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {

    /**
     * Shows the Material outlined edit vector. The lambda runs with StartContent as its receiver,
     * so Icon is called in that scope.
     */
    internal val editIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
        Icon(rememberVectorPainter(image = Icons.Outlined.Edit))
    }

    /**
     * Has the same slot shape as editIcon, but loads the red outlined delete drawable from
     * resources.
     */
    internal val deleteIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
        Icon(painterResource(id = R.drawable.ic_mfs_delete_outlined_red))
    }

    // Preview content of the operations screen
    internal val favoriteOperationsScreenPreview: @Composable () -> Unit = {
        val state = FavoriteOperationsUiState(
            "Steam",
            "+7 (700) 000 00 00",
        )

        FavoriteOperationsScreen(state, {})
    }
}
