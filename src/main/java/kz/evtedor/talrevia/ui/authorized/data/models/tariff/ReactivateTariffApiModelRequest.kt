/*
 * Carries one non-null msisdn string and has no Parcelable support.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

data class ReactivateTariffApiModelRequest(val msisdn: String)
