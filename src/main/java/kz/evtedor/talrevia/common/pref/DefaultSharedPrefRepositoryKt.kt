/*
 * Declares file-private preference key names and a country id constant of -1.
 */
package kz.evtedor.talrevia.common.pref

private const val PREF_SUBSCRIBER_ID = "PREF_SUBSCRIBER_ID"
private const val PREF_DEVICE_ID = "PREF_DEVICE_ID"
private const val PREF_COUNTRY_ID = "PREF_COUNTRY_ID"

private const val KZ_COUNTRY_ID = -1
