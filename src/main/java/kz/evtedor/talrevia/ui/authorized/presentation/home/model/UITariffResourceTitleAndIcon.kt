/*
 * Pairs a tariff resource title with its list of icon strings.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

class UITariffResourceTitleAndIcon(val title: String, val icons: List<String>)
