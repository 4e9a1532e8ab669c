package kz.zalvafen.core.ui.compose.list

fun <T> immutableListOf(): ImmutableList<T> = ImmutableList(emptyList())

fun <T> immutableListOf(vararg elements: T): ImmutableList<T> = ImmutableList(elements.toList())

/**
 * Copies [list], so later changes to a mutable source do not reach the result.
 */
fun <T> immutableListOf(list: Iterable<T>): ImmutableList<T> = ImmutableList(list.toList())

fun <T> Iterable<T>.toImmutableList(): ImmutableList<T> = ImmutableList(toList())

/**
 * The same copy as [toImmutableList], under the name that the callers who import immutableListOf use.
 */
@JvmName("iterableImmutableListOf")
fun <T> Iterable<T>.immutableListOf(): ImmutableList<T> = ImmutableList(toList())
