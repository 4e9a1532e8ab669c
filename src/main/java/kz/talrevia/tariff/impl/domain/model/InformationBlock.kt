/*
 * Immutable pair of a title and an icon string, neither nullable.
 */
package kz.talrevia.tariff.impl.domain.model

data class InformationBlock(val title: String, val icon: String)
