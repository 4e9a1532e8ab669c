/*
 * Lists every user event the IMEI unregister screen can send to its handler as one closed set.
 * Object cases carry no data. OnDocumentTypeSelected carries the chosen type, and
 * OnInputWidgetChanged carries the document type together with the typed number.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.unregister

import kz.talrevia.settings.impl.domain.model.imei.ImeiDeviceDocumentType

sealed interface ImeiUnregisterAction {

    data object OnCloseClicked : ImeiUnregisterAction

    data object OnRefresh : ImeiUnregisterAction

    data object OnRegisterClicked : ImeiUnregisterAction

    data object OnUnregisterInfoClicked : ImeiUnregisterAction

    data object OnUnregisterDocumentInfoClicked : ImeiUnregisterAction

    data object OnAgreementChanged : ImeiUnregisterAction

    class OnDocumentTypeSelected(val type: ImeiDeviceDocumentType) : ImeiUnregisterAction

    /**
     * Pairs the number with its document type, so one action serves each input field.
     */
    class OnInputWidgetChanged(val type: ImeiDeviceDocumentType, val number: String) : ImeiUnregisterAction
}
