/*
 * One-shot effects the view model emits to the fragment; the fragment posts each one's data as a
 * navigation result and then closes the sheet.
 */
package kz.talrevia.popup.impl.feature.root.presentation

import kz.talrevia.popup.api.feature.root.presentation.models.PopupActionUiModel
import kz.talrevia.popup.api.feature.root.presentation.models.StateMessageUiModel
import kz.talrevia.service.api.feature.service.presentation.models.ServicePlugParamsErrorUiModel

sealed interface PopupBottomSheetEffect {

    /**
     * Unlike the other effects, this one also counts as an action button press for analytics.
     */
    class Dismiss(val data: StateMessageUiModel) : PopupBottomSheetEffect

    class ReplenishBalance(val data: ServicePlugParamsErrorUiModel) : PopupBottomSheetEffect

    class NavigatePopup(val data: PopupActionUiModel) : PopupBottomSheetEffect

}
