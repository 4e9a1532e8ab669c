/*
 * Carries an order type and an e-sign toggle flag; @Parcelize generates its Parcel code so it can
 * travel in a Bundle.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zalvafen.mobile.number.api.domain.model.OrderType

@Parcelize
class JustificationLauncher(
    val orderType: OrderType,
    val isEsignFeatureToggleEnabled: Boolean,
) : Parcelable
