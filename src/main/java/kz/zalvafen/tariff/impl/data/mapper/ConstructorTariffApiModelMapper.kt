/*
 * Converts the constructor-tariff API model into the domain model and replaces each missing value
 * with false, an empty string or an empty map, so the domain object holds no nulls. The nested
 * tariff tree is rebuilt with each of its three levels ordered by the numeric value of its keys.
 */
package kz.zalvafen.tariff.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.tariff.api.domain.models.scoring.constructor.ConstructorDefaultOptions
import kz.zalvafen.tariff.api.domain.models.scoring.constructor.ConstructorTariff
import kz.zalvafen.tariff.impl.data.model.scoring.constructor.ConstructorDefaultOptionsApiModel
import kz.zalvafen.tariff.impl.data.model.scoring.constructor.ConstructorTariffApiModel

class ConstructorTariffApiModelMapper: Mapper<ConstructorTariffApiModel, ConstructorTariff>() {

    override fun map(from: ConstructorTariffApiModel?): ConstructorTariff {
        val isAvailableConstructor = from?.isAvailableConstructor ?: false
        val isAvailablePrepayment = from?.isAvailablePrepayment ?: false
        val defaultOptions = mapConstructorDefaultOptions(from?.constructorDefaultOptions)
        // Keys "10", "2" and "abc" come out as "2", "10", "abc", where a plain string sort would
        // put "10" before "2". Non-numeric keys all rank as Int.MAX_VALUE and then sort
        // alphabetically among themselves. The order survives because mapValues builds a
        // LinkedHashMap from the sorted TreeMap.
        val treeData = from?.tariffsTree?.sortedByNumericKeys() ?: mapOf()
        return ConstructorTariff(
            isConstructorAvailable = isAvailableConstructor,
            isPrepaymentAvailable = isAvailablePrepayment,
            constructorDefaultOptions = defaultOptions,
            tariffsTree = treeData
        )
    }

    /**
     * A null options object yields all three fields as empty strings.
     */
    private fun mapConstructorDefaultOptions(from: ConstructorDefaultOptionsApiModel?): ConstructorDefaultOptions {
        return ConstructorDefaultOptions(
            period = from?.period ?: "",
            internet = from?.internet ?: "",
            calls = from?.calls ?: ""
        )
    }

    /**
     * Sorts every level of the tree by the numeric value of its keys; non-numeric keys go last.
     */
    private fun Map<String, Map<String, Map<String, Int>>>.sortedByNumericKeys(): Map<String, Map<String, Map<String, Int>>> =
        toSortedMap(
            compareBy<String> { it.toIntOrNull() ?: Int.MAX_VALUE }.thenBy { it }
        ).mapValues { (_, providerMap) ->
            providerMap.toSortedMap(
                compareBy<String> { it.toIntOrNull() ?: Int.MAX_VALUE }.thenBy { it }
            ).mapValues { (_, dataMap) ->
                dataMap.toSortedMap(
                    compareBy<String> { it.toIntOrNull() ?: Int.MAX_VALUE }.thenBy { it }
                )
            }
        }
}
