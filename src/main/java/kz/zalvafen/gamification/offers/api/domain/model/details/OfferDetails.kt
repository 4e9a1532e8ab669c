/*
 * Gathers one offer's display data: banner, content blocks, price, partner icon and link, status
 * list, loyalty info, buttons and an optional confirmation sheet.
 */
package kz.zalvafen.gamification.offers.api.domain.model.details

/**
 * The expiry info, header name, promo code, status list, loyalty and confirmation sheet are
 * nullable, so callers must handle null for each. All other properties are non-null, and offerId
 * is the only Int. As a data class, equals, hashCode and copy cover all twenty-one constructor
 * properties.
 */
data class OfferDetails(val banner: String,
                        val blocks: List<OfferDetailsBlock>,
                        val connected: Boolean,
                        val deeplink: String,
                        val description: String,
                        val expiryDateInfo: OfferDetailsExpiryDate?,
                        val headerName: String?,
                        val offerId: Int,
                        val partnerIcon: String,
                        val partnerLink: String,
                        val price: OfferDetailsPrice,
                        val promoCode: String?,
                        val status: List<OfferDetailsStatus>?,
                        val title: String,
                        val type: OfferType,
                        val chargePeriod: String,
                        val offerToken: String,
                        val timestamp: String,
                        val loyalty: OfferDetailsLoyalty?,
                        val buttons: List<OfferDetailsButton>,
                        val confirmationBottomSheet: ConfirmationBottomSheet?)
