/*
 * User actions the success page sends to its view model, where closing is the only one.
 */
package kz.talrevia.roaming.impl.success

sealed interface RoamingSuccessPageAction {
    object OnClosePageClicked : RoamingSuccessPageAction
}
