/*
 * Holds the Compose lambdas that the holder operations screen reuses: a start-content edit icon
 * from the Material outlined set, a delete icon from a drawable, and two preview bodies. Each is a
 * val on an object, so it is built once and the same lambda instance is shared across
 * compositions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.mfs.finance.impl.R

@Suppress("ktlint")
internal object ComposableSingletonsHolderOperationsScreenKt {
    internal val editIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit =
        {
            Icon(
                painter = rememberVectorPainter(image = Icons.Outlined.Edit),
            )
        }

    /**
     * Renders the screen from mock state, and the empty lambda drops every action, so the preview
     * is static.
     */
    internal val tele2PreviewContent: @Composable () -> Unit =
        {
            HolderOperationsScreen(mockUiState(), {})
        }

    /**
     * Same content as tele2PreviewContent.
     */
    internal val talreviaPreviewContent: @Composable () -> Unit =
        {
            HolderOperationsScreen(mockUiState(), {})
        }

    /**
     * Loads a drawable resource rather than a vector from the icon set, unlike the edit icon.
     */
    internal val deleteIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_mfs_delete_outlined_red),
            )
        }
}
