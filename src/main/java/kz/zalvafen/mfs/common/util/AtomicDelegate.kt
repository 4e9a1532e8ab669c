package kz.zalvafen.mfs.common.util

import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Each get and set goes through an AtomicReference, but a read-modify-write through the property,
 * like x += 1, is still not atomic.
 */
fun <T> atomicNullable(
    tIn: T? = null
): ReadWriteProperty<Any?, T?> {
    return object : ReadWriteProperty<Any?, T?> {
        val t = AtomicReference(tIn)

        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): T? {
            return t.get()
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: T?
        ) {
            this.t.set(value)
        }
    }
}

/**
 * Same as atomicNullable but non-null, so an initial value is required.
 */
fun <T> atomic(
    tIn: T
): ReadWriteProperty<Any?, T> {
    return object : ReadWriteProperty<Any?, T> {
        val t = AtomicReference(tIn)

        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): T {
            return t.get()
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: T
        ) {
            t.set(value)
        }
    }
}
