package kz.talrevia.core.ui.compose.utils

/**
 * A read-only list that Compose treats as stable; the same type as the core's.
 */
typealias ImmutableList<T> = kz.zalvafen.core.ui.compose.list.ImmutableList<T>

fun <T> immutableListOf(): ImmutableList<T> = ImmutableList(emptyList())
fun <T> immutableListOf(vararg elements: T): ImmutableList<T> =
    ImmutableList(elements.toList())
/**
 * Concatenates the lists in argument order and keeps duplicates.
 */
fun <T> immutableListOf(vararg value: List<T>): ImmutableList<T> =
    ImmutableList(buildList { value.forEach { addAll(it) } })
