package kz.talrevia.daily.pack.impl.presentation.screen.main

/**
 * File-private, so only code in this file can reference this value.
 */
private const val ADDITIONAL_INFO_CODE: String = "additionalInfo"
