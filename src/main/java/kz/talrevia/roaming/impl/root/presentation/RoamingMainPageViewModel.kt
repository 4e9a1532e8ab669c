package kz.talrevia.roaming.impl.root.presentation

/**
 * Upper-case three-letter country code for Kazakhstan.
 */
private const val COUNTRY_CODE_KAZ = "KAZ"
