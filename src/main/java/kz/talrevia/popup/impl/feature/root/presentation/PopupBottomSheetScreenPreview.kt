package kz.talrevia.popup.impl.feature.root.presentation

import androidx.compose.runtime.Composable
import kz.talrevia.popup.api.feature.root.domain.models.PopupAction

/**
 * Draws PopupBottomSheetScreen with a fixed sample state that has every field filled, for viewing
 * the layout without a view model.
 */
@Composable
private fun PopupBottomSheetScreenPreview() {
    PopupBottomSheetScreen(
        uiState = PopupBottomSheetUiState(
            code = "bonus",
            title = "Нам 29 лет, а вам — бонус!",
            description = "В честь дня рождения начисляем вам бонусные 7 ГБ. Спасибо, что с нами!",
            banner = "https://media.example/uploads/2023/7/28/3b21900bc320d9cc6fc6a3326dd61886_original.396473.png",
            url = "showService",
            type = PopupAction.Type.NATIVE,
            buttonText = "Круто, давайте",
            serviceId = 414842L,
        ),
        onAction = {  },
    )
}
