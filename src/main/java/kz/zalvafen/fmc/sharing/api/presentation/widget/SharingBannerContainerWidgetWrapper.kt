/*
 * Declares a composable slot for a sharing banner, letting callers render it from text fields,
 * visibility, size and padding values, and a click callback.
 */
package kz.zalvafen.fmc.sharing.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface SharingBannerContainerWidgetWrapper {

    @Composable
    fun SharingBannerContainerWidget(
        title: String,
        subtitle: String,
        message: String,
        isVisible: Boolean,
        modifier: Modifier,
        size: Int,
        padding: Int,
        onClick: () -> Unit,
    )
}
