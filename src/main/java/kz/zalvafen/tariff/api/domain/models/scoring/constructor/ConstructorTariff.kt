/*
 * Bundles constructor and prepayment availability, default selections and a three-level
 * string-keyed tree ending in integer values.
 */
package kz.zalvafen.tariff.api.domain.models.scoring.constructor

data class ConstructorTariff(
    val isConstructorAvailable: Boolean,
    val isPrepaymentAvailable: Boolean,
    val constructorDefaultOptions: ConstructorDefaultOptions,
    val tariffsTree: Map<String, Map<String, Map<String, Int>>>
)
