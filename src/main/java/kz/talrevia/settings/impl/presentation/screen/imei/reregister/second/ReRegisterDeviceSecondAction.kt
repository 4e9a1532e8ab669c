/*
 * Lists the user actions of the second re-register screen, from closing and switching entry mode
 * to the agreement checkbox and Continue.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.second

sealed interface ReRegisterDeviceSecondAction {
    object OnCloseClick : ReRegisterDeviceSecondAction

    object OnIinSelected : ReRegisterDeviceSecondAction

    object OnDocNumberSelected : ReRegisterDeviceSecondAction

    /**
     * Continue carries the phone number and both identity fields, each as raw text.
     */
    class OnContinueClick(
        val phoneNumber: String,
        val uin: String,
        val docNumber: String,
    ) : ReRegisterDeviceSecondAction

    object OnInfoClick : ReRegisterDeviceSecondAction

    class OnAgreementChecked(val isChecked: Boolean) : ReRegisterDeviceSecondAction
}
