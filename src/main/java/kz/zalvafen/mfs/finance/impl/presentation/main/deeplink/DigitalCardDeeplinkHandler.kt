/*
 * Turns a deeplink string into a DigitalCardDestination. It reads the deep_link_sub1 query
 * parameter, splits it on commas and looks up entries by prefix. The "type-" entry chooses the
 * screen, and "operationId-" supplies the transaction id for the history tab. A missing parameter,
 * an unknown type or any exception gives null.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.deeplink

import android.net.Uri

private const val PARAM_DEEP_LINK_SUB1 = "deep_link_sub1"
/**
 * Prefixes include the trailing hyphen, so the value is whatever follows it.
 */
private const val PARAM_TYPE = "type-"
private const val PARAM_OPERATION_ID = "operationId-"

private const val TYPE_SHOW_CARD_MAIN = "showCardMain"
private const val TYPE_SHOW_CARD_HISTORY = "showCardHistory"
private const val TYPE_SHOW_CARD_LIMIT = "showCardLimit"
private const val TYPE_SHOW_OPEN_CARD = "showOpenCard"
private const val TYPE_SHOW_TOP_UP_CARD = "showTopUpCard"

private const val DELIMITER = ','

class DigitalCardDeeplinkHandler {

    /**
     * For example, "...?deep_link_sub1=type-showCardHistory,operationId-42" gives
     * CardHistoryTab("42"), and "type-foo" gives null.
     */
    fun getDestinationOrNull(deeplink: String): DigitalCardDestination? =
        runCatching {
            val uri = Uri.parse(deeplink)
            // runCatching is inline, so this return exits getDestinationOrNull itself with null.
            val paramDeepLinkSubString = uri.getQueryParameter(PARAM_DEEP_LINK_SUB1) ?: return null
            val paramDeepLinkSubList = paramDeepLinkSubString.split(DELIMITER)
            when (getParamValueOrNull(paramDeepLinkSubList, PARAM_TYPE)) {
                TYPE_SHOW_CARD_MAIN -> DigitalCardDestination.CardDetailsScreen
                TYPE_SHOW_CARD_HISTORY -> DigitalCardDestination.CardHistoryTab(
                    transactionId = getParamValueOrNull(paramDeepLinkSubList, PARAM_OPERATION_ID)
                )

                TYPE_SHOW_CARD_LIMIT -> DigitalCardDestination.CardLimitsScreen
                TYPE_SHOW_OPEN_CARD -> DigitalCardDestination.CardBenefitsScreen
                TYPE_SHOW_TOP_UP_CARD -> DigitalCardDestination.CardRefillScreen

                else -> null
            }
        }.getOrNull()

    /**
     * The first entry with the prefix wins and later duplicates are ignored; a bare "type-" yields
     * an empty string.
     */
    private fun getParamValueOrNull(
        paramSubList: List<String>,
        param: String
    ): String? = paramSubList
        .firstOrNull { it.startsWith(param) }
        ?.substringAfter(param)
}
