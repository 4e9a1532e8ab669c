/*
 * Holds everything the bottom sheet screen shows as one immutable snapshot. The view model builds
 * it once from the launcher's behavior. After that it changes only through copy, when the primary
 * button's loading flag is flipped.
 */
package kz.zalvafen.common.bottomsheet.presentation.screen.bottomsheet

import androidx.compose.runtime.Stable
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetBadge
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

/**
 * Every field has a default, so BottomSheetUiState() is valid on its own: the image and optional
 * texts default to null, the title to an empty string, badges to an empty list, and type to
 * Centered.
 */
@Stable
data class BottomSheetUiState(
    val image: BottomSheetImage? = null,
    val title: ResourceText = ResourceText.String(String.empty),
    val subTitle: ResourceText? = null,
    val description: ResourceText? = null,
    val badges: ImmutableList<BottomSheetBadge> = ImmutableList(),
    val primaryButtonText: ResourceText? = null,
    val secondaryButtonText: ResourceText? = null,
    val type: BottomSheetBehavior.Type = BottomSheetBehavior.Type.Centered,
    val primaryButtonLoading: Boolean = false,
)
