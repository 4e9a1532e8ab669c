/*
 * Holds the string "0" as a shared compile-time constant.
 */
package kz.zalvafen.mfs.finance.impl.domain.core

object StringConstants {

    const val ZERO = "0"

}
