/*
 * Top-level value nesting DetailsData, TargetOptionsData and BannerButton with boolean flags;
 * isBlockedReason is its only nullable field, so readers must handle null.
 */
package kz.zalvafen.gamification.offers.api.domain.model.gameBanner

data class OptionBanner(
    val kind: String,
    val firstTime: Boolean,
    val mainPrize: Boolean,
    val details: DetailsData,
    val targetOptions: TargetOptionsData,
    val isButtonPlayEnabled: Boolean,
    val button: BannerButton,
    val isBlocked: Boolean,
    val isBlockedReason: String?
)
