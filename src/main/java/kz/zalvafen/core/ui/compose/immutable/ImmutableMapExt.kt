package kz.zalvafen.core.ui.compose.immutable

fun <K, V> immutableMapOf(): ImmutableMap<K, V> = ImmutableMap(emptyMap())

fun <K, V> immutableMapOf(vararg pairs: Pair<K, V>): ImmutableMap<K, V> = ImmutableMap(pairs.toMap())

/**
 * Copies [map], so later changes to a mutable source do not reach the result.
 */
fun <K, V> immutableMapOf(map: Map<K, V>): ImmutableMap<K, V> = ImmutableMap(map.toMap())
