/*
 * Lists button kinds, with UNKNOWN as a catch-all beside the three named ones.
 */
package kz.zalvafen.fmc.sharing.impl.data.model

enum class ButtonType {
    PRIMARY,
    SECONDARY,
    TEXT,
    UNKNOWN
}
