/*
 * Closed set of intents sent from the device-registration screen; the singleton objects carry no
 * data, while the classes carry the chosen document type and, for text input, the typed number.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.register

import kz.talrevia.settings.impl.domain.model.imei.ImeiDeviceDocumentType

sealed interface ImeiRegisterDeviceAction {

    data object OnRegisterClicked : ImeiRegisterDeviceAction
    data object OnAgreementChanged : ImeiRegisterDeviceAction
    data object OnRegisterInfoClicked : ImeiRegisterDeviceAction
    data object OnRegisterDocumentInfoClicked : ImeiRegisterDeviceAction
    data object OnRefresh : ImeiRegisterDeviceAction
    data object OnCloseClicked : ImeiRegisterDeviceAction
    /**
     * These are plain classes rather than data classes, so two instances with equal fields are not
     * equal to each other.
     */
    class OnDocumentTypeSelected(val type: ImeiDeviceDocumentType) : ImeiRegisterDeviceAction
    class OnInputWidgetChanged(
        val type: ImeiDeviceDocumentType,
        val number: String
    ) : ImeiRegisterDeviceAction
}
