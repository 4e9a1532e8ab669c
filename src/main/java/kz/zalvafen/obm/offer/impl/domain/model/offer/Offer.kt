/*
 * Holds one offer as an immutable value: an id and token, prices kept as strings, optional texts
 * and links, and lists of tags, icons, resources and buttons.
 */
package kz.zalvafen.obm.offer.impl.domain.model.offer

import kz.zalvafen.obm.offer.impl.domain.model.common.ConfirmationBottomSheet
import kz.zalvafen.obm.offer.impl.domain.model.common.OfferButton

/**
 * As a data class, equality, hashCode and copy cover every field; nullable fields may be absent
 * and lists may be empty.
 */
data class Offer(
    val id: Int,
    val token: String,
    val connectOfferUrl: String?,
    val timestamp: String,
    val bannerUrl: String?,
    val highlight: Highlight?,
    val title: String,
    val description: String?,
    val oldPrice: String?,
    val newPrice: String,
    val chargePeriod: String,
    val tags: List<Tag>,
    val bottomTags: List<Tag>,
    val icon: String,
    val icons: List<Icon>,
    val resources: List<Resource>,
    val buttons: List<OfferButton>,
    val terms: Terms?,
    val promoText: String?,
    val confirmationBottomSheet: ConfirmationBottomSheet?,
)
