package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipientResource
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipientResourceData
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.model.SharingRecipientConfirmationDvo

/**
 * Модель представления состояния.
 *
 * [invitationMsisdn] msisdn пригласившего.
 * [header] строка с номером пригласившего абонента.
 * [conditionUrl] ссылка условий предоставления.
 * [banner] текст баннера.
 * [title] текст блока услуг.
 * [subtitle] подзаголовок услуг.
 * [resources] список услуг.
 * [resourcesData] список данных.
 * [buttons] список кнопок.
 * [rejectConfirmation] данные модального окна об отказе от приглашения.
 * [leaveConfirmation] данные модального окна при выходе из семейного тарифа.
 * [debtDescription] текст задолженности.
 * [refreshing] указатель состояния обновления формы.
 * [lceState] текущее состояние контента.
 * [throwable] info about error.
 */
data class SharingRecipientDetailsUiState(
    val invitationMsisdn: String = String.empty,
    val header: String = String.empty,
    val conditionUrl: String = String.empty,
    val banner: String = String.empty,
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val resources: ImmutableList<SharingRecipientResource> = immutableListOf(),
    val resourcesData: ImmutableList<SharingRecipientResourceData> = immutableListOf(),
    val buttons: ImmutableList<ButtonDvo.MainButton> = immutableListOf(),
    val rejectConfirmation: SharingRecipientConfirmationDvo? = null,
    val leaveConfirmation: SharingRecipientConfirmationDvo? = null,
    val debtDescription: String? = null,
    val refreshing: Boolean = false,
    val lceState: LCEState = LCEState.Loading,
    val throwable: Throwable? = null
)
