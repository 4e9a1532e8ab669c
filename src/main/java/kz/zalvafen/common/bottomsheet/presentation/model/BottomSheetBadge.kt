/*
 * Describes one bottom sheet badge: its text, its badge style, and an optional icon that defaults
 * to none.
 */
package kz.zalvafen.common.bottomsheet.presentation.model

import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class BottomSheetBadge(
    val text: ResourceText,
    val type: BadgeType,
    val icon: ResourceImage? = null,
)
