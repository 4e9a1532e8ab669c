package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main

/**
 * Each constant holds the code it is named after, so searching for the code finds it.
 */
private const val PS104_ERROR_CODE_ADD_EDIT_CONTACT_PHONE = "PS104"
private const val PS101_ERROR_CODE_UNKNOWN_CONTACT_PHONE = "PS101"
private const val PS105_ERROR_CODE_ADD_OR_EDIT_CONTACT_PHONE = "PS105"
