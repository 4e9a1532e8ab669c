/*
 * Holds the type value that ScoringOptions.isAnyAmount matches to find a custom prepayment option.
 */
@file:JvmName("ScoringOptionsKt")

package kz.zalvafen.eshop.domain.model.catalog.scoring

const val CUSTOM_PRICE = "custom"
