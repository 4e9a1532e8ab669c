package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

/**
 * A tariff feature row: a title and its value as text.
 */
class UITariffResourceTitleAndValue(val title: String, val value: String)
