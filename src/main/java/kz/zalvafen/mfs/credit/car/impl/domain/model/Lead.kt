/*
 * Wraps a lead id in its own type, which at runtime is mostly a bare String.
 */
package kz.zalvafen.mfs.credit.car.impl.domain.model

@JvmInline
value class Lead(val id: String)
