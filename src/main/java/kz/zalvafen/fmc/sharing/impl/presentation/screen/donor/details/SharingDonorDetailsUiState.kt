package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ClientStatusTab
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SubscriptionInfo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ManageParticipantDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ParticipantDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SectionDvo

/**
 * Immutable screen state: every field is a val, so updates go through copy(). A default instance
 * is the first state: lceState is Loading, lists and required texts are empty, and optional texts,
 * manage actions and throwable are null. isShareButtonEnable defaults to true even though
 * shareButton starts as null. isInappropriateTariff marks the change-tariff page (a client who is
 * no donor), whose texts are title, titleAdd, paragraph and paragraphAdd.
 */
data class SharingDonorDetailsUiState(
    val caption: String? = null,
    val banner: String = String.empty,
    val tabs: ImmutableList<String> = immutableListOf(),
    val selectedTabName: String = String.empty,
    val notInvitesTitle: String = String.empty,
    val notInvitesDescription: String = String.empty,
    val invitationDescription: String = String.empty,
    val debtDescription: String? = null,
    val shareButton: ButtonDvo.MainButton? = null,
    val isShareButtonEnable: Boolean = true,
    val additionalInfoTitle: String? = null,
    val additionalInfoSubtitle: String? = null,
    val isMultiDevice: Boolean = false,
    val subscriptionInfoList: ImmutableList<SubscriptionInfo> = immutableListOf(),
    val participants: ImmutableList<ParticipantDvo> = immutableListOf(),
    val editManageParticipant: ManageParticipantDvo? = null,
    val familyProtectionManageParticipant: ManageParticipantDvo? = null,
    val removeManageParticipant: ManageParticipantDvo? = null,
    val withdrawInvitation: ManageParticipantDvo? = null,
    val editManageInvitation: ManageParticipantDvo? = null,
    val slotTitle: String = String.empty,
    val sections: ImmutableList<SectionDvo> = immutableListOf(),
    val throwable: Throwable? = null,
    val refreshing: Boolean = false,

    val isInappropriateTariff: Boolean = false,
    val title: String? = null,
    val titleAdd: String? = null,
    val paragraph: String? = null,
    val paragraphAdd: String? = null,
    val clientStatusTabs: ImmutableList<ClientStatusTab> = immutableListOf(),
    val buttons: ImmutableList<Button> = immutableListOf(),
    val lceState: LCEState = LCEState.Loading
)
