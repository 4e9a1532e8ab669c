/*
 * Pairs a name with its detail text; Offer keeps a list of these.
 */
package kz.zalvafen.obm.offer.impl.domain.model.offer

data class Resource(val name: String, val detail: String)
