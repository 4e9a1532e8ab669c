/*
 * Gson maps the constructor response here: two availability flags, the default options object, and
 * a tree of string keys three levels deep that ends in integer values.
 */
package kz.zalvafen.tariff.impl.data.model.scoring.constructor

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances are equal when all their fields are equal, including the nested
 * maps.
 */
data class ConstructorTariffApiModel(
    @SerializedName("isAvailableConstructor") val isAvailableConstructor: Boolean?,
    @SerializedName("isAvailablePrepayment") val isAvailablePrepayment: Boolean?,
    @SerializedName("defaultOptions") val constructorDefaultOptions: ConstructorDefaultOptionsApiModel?,
    @SerializedName("tariffsTree") val tariffsTree: Map<String, Map<String, Map<String, Int>>>?,
)
