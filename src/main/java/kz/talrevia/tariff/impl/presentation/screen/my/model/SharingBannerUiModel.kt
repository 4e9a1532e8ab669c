/*
 * Pairs optional sharing banner info with a loading flag that defaults to true.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

import kz.zalvafen.fmc.sharing.api.domain.model.SharingBannerInfo

data class SharingBannerUiModel(
    val sharingBannerLoading: Boolean = true,
    val info: SharingBannerInfo? = null
)
