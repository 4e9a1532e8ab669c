/*
 * Closed set of user events for this screen, so a `when` over them can cover every case.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.first

internal sealed interface ReRegisterDeviceAction {

    object OnCloseClick : ReRegisterDeviceAction

    object OnDocNumberSelected : ReRegisterDeviceAction

    object OnIinSelected : ReRegisterDeviceAction

    object OnInfoClick : ReRegisterDeviceAction

    /**
     * The only action that carries data: both entered strings, as typed.
     */
    class OnContinueClick(val uin: String, val docNumber: String) : ReRegisterDeviceAction
}
