package kz.zalvafen.mfs.finance.impl.presentation.main

/**
 * Page and platform values sent with the version check; the public keys are shared outside this
 * file.
 */
private const val CHECK_VERSION_PAGE = "mfs_main"
private const val CHECK_VERSION_PLATFORM = "ANDROID"
const val CHECK_VERSION_RESULT_KEY = "CHECK_VERSION_RESULT_KEY"
const val CHECK_VERSION_SOURCE = "mainMFS"
private const val KEY_DIGITAL_CARD_FEATURE_ENABLED = "mfs_digital_card_feature_enabled"
private const val KEY_NEW_BALANCE_PAGE_ENABLED = "mfs_new_balance_page_enabled"
private const val NUMBER_OF_DIGITS_TO_SHOW = 4
