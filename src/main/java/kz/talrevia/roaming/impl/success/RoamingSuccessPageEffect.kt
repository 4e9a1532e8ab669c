/*
 * One-off effects the view model emits, where the only one asks to open the home page.
 */
package kz.talrevia.roaming.impl.success

sealed interface RoamingSuccessPageEffect {
    object OpenHomePage : RoamingSuccessPageEffect
}
