/*
 * Holds a shared Double zero, 0.0, as a compile-time constant.
 */
package kz.zalvafen.mfs.finance.impl.domain.core

object DoubleConstants {

    const val ZERO = 0.0

}
