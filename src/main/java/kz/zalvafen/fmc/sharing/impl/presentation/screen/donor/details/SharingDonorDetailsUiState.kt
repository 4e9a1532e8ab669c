package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ManageParticipantDvo

/**
 * Immutable screen state: every field is a val, so updates go through copy(). A default instance
 * is the first state: lceState is Loading, lists and required texts are empty, and optional texts,
 * manage actions and throwable are null. isShareButtonEnable defaults to true even though
 * shareButton starts as null, and changeTariffPage starts false with its change-tariff fields
 * empty or null.
 */
data class SharingDonorDetailsUiState(
    val title: String? = null,
    val banner: String = String.empty,
    val tabs: ImmutableList<TabBarDvo> = immutableListOf(),
    val selectedTabName: String = String.empty,
    val emptyStateTitle: String = String.empty,
    val emptyStateDescription: String = String.empty,
    val invitationDescription: String = String.empty,
    val debtDescription: String? = null,
    val shareButton: ButtonDvo.MainButton? = null,
    val isShareButtonEnable: Boolean = true,
    val conditionTitle: String? = null,
    val conditionDescription: String? = null,
    val multiDeviceDonorType: Boolean = false,
    val subscriptionInfoList: ImmutableList<DataValueView> = immutableListOf(),
    val participants: ImmutableList<ParticipantDvo> = immutableListOf(),
    val editManageParticipant: ManageParticipantDvo? = null,
    val familyProtectionManageParticipant: ManageParticipantDvo? = null,
    val removeManageParticipant: ManageParticipantDvo? = null,
    val withdrawInvitation: ManageParticipantDvo? = null,
    val editManageInvitation: ManageParticipantDvo? = null,
    val slotsInfo: String? = null,
    val sections: ImmutableList<DataValueView> = immutableListOf(),
    val throwable: Throwable? = null,
    val refreshing: Boolean = false,

    val changeTariffPage: Boolean = false,
    val changeTariffTitle: String? = null,
    val changeTariffTitleAdd: String? = null,
    val changeTariffDescription: String? = null,
    val changeTariffDescriptionAdd: String? = null,
    val changeTariffInfoList: ImmutableList<DataValueView> = immutableListOf(),
    val changeTariffButtons: ImmutableList<ButtonUi> = immutableListOf(),
    val lceState: LCEState = LCEState.Loading
)
