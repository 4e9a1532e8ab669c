package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneDetailsButtonDvo

// Sample content of the contact phone screen with a single "add" button, used for previews.
internal val contactPhoneScreenPreviewContent: @Composable () -> Unit = {
    ContactPhoneScreen(
        ContactPhoneUiState(
            title = "Контактный номер",
            description = "Свяжемся с вами, чтобы напомнить о предстоящей абонплате или рассказать о выгодных акциях",
            buttons = immutableListOf(
                ContactPhoneDetailsButtonDvo(
                    "ADD_PHONE",
                    MainButtonType.Primary,
                    ResourceText.String("Добавить"),
                    emptyList(),
                )
            ),
            lceState = LCEState.Content,
        ),
        {},
    )
}
