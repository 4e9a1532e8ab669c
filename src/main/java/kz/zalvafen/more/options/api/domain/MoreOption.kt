/*
 * Enumerates the entries a user can pick in the more-options menu.
 */
package kz.zalvafen.more.options.api.domain

enum class MoreOption {
    OFFICES,
    MAP,
    CHANGE_ESIM,
    NEWS,
    FAQ,
    SUPPORT,
    DETAILS,
    PAYMENT_METHODS,
    SETTINGS,
}
