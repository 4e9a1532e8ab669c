/*
 * Wraps the JSON "cards" array as a list of card entries.
 */
package kz.zalvafen.mfs.finance.impl.data.model.card

import com.google.gson.annotations.SerializedName

class DigitalCardsApiModel(
    @SerializedName("cards")
    val cards: List<DigitalCardApiModel>
)
