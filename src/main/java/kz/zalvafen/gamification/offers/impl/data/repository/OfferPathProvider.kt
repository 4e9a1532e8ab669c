/*
 * Picks the URL path prefix for the operator: "talrevia/" for Talrevia and an empty prefix for
 * Tele2.
 */
package kz.zalvafen.gamification.offers.impl.data.repository

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty

internal class OfferPathProvider(private val operatorType: OperatorType) {

    fun path(): String {
        // Used as an expression with no else branch, so a new OperatorType value must get its own
        // branch here.
        return when (operatorType) {
            OperatorType.Talrevia -> "talrevia/"
            OperatorType.Tele2 -> String.empty
        }
    }

}
