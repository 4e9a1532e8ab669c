/*
 * Defines three item kinds, Internet, Calls and Addons, which carry no data.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

enum class CommonItemType {Internet, Calls, Addons}
