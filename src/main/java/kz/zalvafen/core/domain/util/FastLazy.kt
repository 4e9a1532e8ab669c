package kz.zalvafen.core.domain.util

/**
 * lazy without synchronization, for values that are only read from one thread (the main thread).
 */
fun <T> fastLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
