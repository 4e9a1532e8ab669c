/*
 * Gathers TV data into one immutable value: subscription flags, buttons, televisions, features and
 * optional sections.
 */
package kz.zalvafen.fmc.tv.impl.domain.model

/**
 * bottomSheet, advertisement and subscriptionManagement are nullable and may be absent, while the
 * lists may be empty.
 */
data class TvInfo(
    val title: String,
    val subscriptionTitle: String,
    val banner: String,
    val isSubscriber: Boolean,
    val plugInServiceId: String,
    val buttons: List<TvButton>,
    val bottomSheet: TvBottomSheet?,
    val televisions: List<Television>,
    val advertisement: TvAdvertisement?,
    val subscriptionManagement: TvSubscriptionManagement?,
    val features: List<TvFeature>,
    val blockingStatusDescription: String,
)
