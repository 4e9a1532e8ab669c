package kz.zalvafen.core.domain.formatter

/**
 * Converts one value of type F into a value of type T.
 *
 * A subclass overrides one of the two map functions: the one taking a non-null value, or the one
 * taking a nullable value (when a missing input still has a result). Each one falls back on the
 * other, so callers may pass either a non-null or a nullable value to any mapper. A null input
 * given to a mapper that only handles non-null values maps to null.
 */
abstract class Mapper<in F, out T> {

    @Suppress("UNCHECKED_CAST")
    open fun map(from: F): T = map(from as F?) as T

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("mapNullable")
    open fun map(from: F?): T? = from?.let { map(it) }
}
