/*
 * Holds the title and description text for the system notifications bottom sheet, each defaulting
 * to String.empty.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.bottomsheet

import kz.zalvafen.core.domain.util.ext.empty

internal data class SystemNotificationsBottomSheetUiState internal constructor(
    val title: String = String.empty,
    val description: String = String.empty,
)
