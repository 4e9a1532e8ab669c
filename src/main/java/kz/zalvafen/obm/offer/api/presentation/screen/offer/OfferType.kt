/*
 * A closed set of offer kinds, each giving a fixed Channel and Screen through getters; @Parcelize
 * supplies the Parcel code used when OfferLauncher nests one.
 */
package kz.zalvafen.obm.offer.api.presentation.screen.offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.obm.offer.api.domain.model.channel.Channel
import kz.zalvafen.obm.offer.api.domain.model.channel.Screen

sealed interface OfferType : Parcelable {

    @Parcelize
    data object ChangeTariff : OfferType {
        override val channel: Channel
            get() = Channel.CHANGE_TARIFF

        override val screen: Screen
            get() = Screen.CHANGE_TARIFF
    }

    @Parcelize
    data object Reconnect : OfferType {
        override val channel: Channel
            get() = Channel.RECONNECT

        /**
         * Only Reconnect opens MY_TARIFF; the other kinds use CHANGE_TARIFF.
         */
        override val screen: Screen
            get() = Screen.MY_TARIFF
    }

    /**
     * The one kind that carries data: tariffId is parcelled and decides equality.
     */
    @Parcelize
    data class Downgrade(
        val tariffId: Int
    ) : OfferType {
        override val channel: Channel
            get() = Channel.ANTI_DOWNGRADE

        override val screen: Screen
            get() = Screen.CHANGE_TARIFF

        companion object {
            const val ACTION = "getDowngradeOffer"
        }
    }

    val channel: Channel

    val screen: Screen
}
