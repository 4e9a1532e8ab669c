/*
 * Enum with three fixed values: info, tariff card and deeplink.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

enum class ConditionsOpeningResource {
    INFO,
    TARIFF_CARD,
    DEEPLINK
}
