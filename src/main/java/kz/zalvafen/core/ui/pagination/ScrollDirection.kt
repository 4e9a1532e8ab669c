package kz.zalvafen.core.ui.pagination

/**
 * Direction of a list scroll, by how the first visible position moved.
 */
internal enum class ScrollDirection {
    UP,
    DOWN,
    SAME,
}
