package kz.zalvafen.libraries.common.domain.source.local

/**
 * Temporary storage that gets consumed after first use.
 *
 * Subsequent attempts will return empty result.
 *
 * Interface that allows to set value of some entity
 * and consume it later in any different place.
 */
interface EshopTemporaryStorage<T : Any> {

    /**
     * Sets the value of any type.
     */
    fun set(value: T?)

    /**
     * Receives the set value and erases it.
     */
    fun consume(): T?
}
