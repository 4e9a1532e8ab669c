package kz.zalvafen.obm.offer.impl.domain.model.offer

/**
 * The offer's terms of use: the text to show and the link that opens them.
 */
data class Terms(val title: String, val link: String)
