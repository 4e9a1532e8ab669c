/*
 * Maps the list, skipping null items and dropping null results.
 */
package kz.zalvafen.core.domain.util.ext

fun <T, R> List<T>.mapNotNullLet(transform: (T) -> R?): List<R> {
    return mapTo(ArrayList()) { item ->
        item?.let { transform(it) }
    }.filterNotNull()
}
