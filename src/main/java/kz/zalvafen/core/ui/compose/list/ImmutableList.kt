package kz.zalvafen.core.ui.compose.list

import androidx.compose.runtime.Immutable

/**
 * A read-only list that Compose treats as stable, so a composable that takes it can be skipped
 * while the list is equal to the previous one. Two lists are equal when their items are equal.
 */
@Immutable
data class ImmutableList<T>(
    val list: List<T> = emptyList(),
) : List<T> by list
