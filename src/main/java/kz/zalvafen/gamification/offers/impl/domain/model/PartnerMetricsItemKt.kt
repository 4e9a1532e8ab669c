/*
 * Defines the two offer-type labels that getAccordingOfferType returns.
 */
@file:JvmName("PartnerMetricsItemKt")

package kz.zalvafen.gamification.offers.impl.domain.model

const val PERSONAL = "personal"

const val GENERAL = "general"
