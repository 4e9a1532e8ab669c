/*
 * Builds property delegates that keep their value in an AtomicReference, so every read and write
 * of the delegated property goes through that reference. One variant allows null and defaults to
 * it, the other keeps the declared type and needs an initial value.
 */
package kz.zalvafen.mfs.common.util

import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> atomicNullable(
    initialValue: T? = null
): ReadWriteProperty<Any?, T?> {
    return object : ReadWriteProperty<Any?, T?> {
        /**
         * Each call creates a new delegate object with its own reference, so two properties never
         * share a value; thisRef and property are ignored.
         */
        val reference = AtomicReference(initialValue)

        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): T? {
            return reference.get()
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: T?
        ) {
            this.reference.set(value)
        }
    }
}

fun <T> atomic(
    initialValue: T
): ReadWriteProperty<Any?, T> {
    return object : ReadWriteProperty<Any?, T> {
        val reference = AtomicReference(initialValue)

        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): T {
            return reference.get()
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: T
        ) {
            reference.set(value)
        }
    }
}
