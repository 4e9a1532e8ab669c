/*
 * Holds three mutable flags, each recording whether one tooltip has been shown.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

interface MfsTooltipRepository {

    var isFinancesTooltipShown: Boolean
    var isConnectedPhonesTooltipShown: Boolean
    var isPayByCardTooltipShown: Boolean
}
