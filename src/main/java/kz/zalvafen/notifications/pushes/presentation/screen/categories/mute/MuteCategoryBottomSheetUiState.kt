/*
 * Declares an empty state type that has no properties or behaviour.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.mute

class MuteCategoryBottomSheetUiState
