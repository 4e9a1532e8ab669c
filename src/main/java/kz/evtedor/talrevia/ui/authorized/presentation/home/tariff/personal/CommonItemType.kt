/*
 * Two kinds of common tariff item: Internet and Calls.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal

enum class CommonItemType {
    Internet,
    Calls,
}
