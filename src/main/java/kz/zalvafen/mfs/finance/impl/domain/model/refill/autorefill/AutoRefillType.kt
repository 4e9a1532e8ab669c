/*
 * Names the two auto-refill modes, each paired with its string value.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill

enum class AutoRefillType(val type: String) {
    EDIT("edit"),
    CREATE("create")
}
