/*
 * Enumerates tariff states, including two roaming variants and UNKNOWN.
 */
package kz.talrevia.tariff.api.domain.model

enum class MyTariffStatus {
    ROAMING_WITH_SERVICE,
    ROAMING_WITHOUT_SERVICE,
    GENERAL_TARIFF,
    DAILY_PACK_ACTIVE,
    INACTIVE,
    ACTIVE,
    UNKNOWN
}
