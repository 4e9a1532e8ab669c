package kz.zalvafen.core.ui.compose.immutable

import androidx.compose.runtime.Immutable

/**
 * A read-only map that Compose treats as stable. Two maps are equal when their entries are equal.
 */
@Immutable
data class ImmutableMap<K, V>(
    val map: Map<K, V> = emptyMap(),
) : Map<K, V> by map
