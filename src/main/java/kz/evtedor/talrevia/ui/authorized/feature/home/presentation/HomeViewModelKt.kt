/*
 * Keeps the home view model's private action names, timing, score values and remote feature-toggle
 * keys; the annotation fixes the JVM class name for these top-level members to HomeViewModelKt.
 */
@file:JvmName("HomeViewModelKt")

package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

private const val CONTACT_PHONE_CONFIRM = "confirmPhone"
private const val SHOW_MORE = "showMore"
private const val SHOW_SHARING_RECEPIENT = "showRecepient"
private const val SHOW_REFERRAL_PROGRAM = "showReferralProgram"
private const val SHOW_HIGHLIGHTS_ACTION = "showHighlights"
private const val REPLENISH_ACTION = "replenish"
private const val SHOW_LOCATION_PERMISSION_ACTION = "showGeoPermission"
private const val SHOW_NATIVE_SETTINGS_SCREEN_ACTION = "goToSettings"
private const val ROAMING_WELCOME_ACTION = "showRoamingServices"
private const val SHOW_RESOURCE_TRANSFER = "showResourceTransfer"
private const val SHOW_IMEI_VERIFICATION_INFO = "showVerificationInfo"

private const val SHOW_OLD_SERVICE_DETAIL = "showServiceDetail"

private const val DEFAULT_TIME_MILLIS = 300L
/**
 * The score bounds are plain integers, 1 for negative and 5 for positive.
 */
private const val NEGATIVE_SCORE = 1
private const val POSITIVE_SCORE = 5
/**
 * This is the same text as the branches in registrationButtonClickBlock, which lowercases the
 * incoming action before comparing.
 */
private const val PHONE_REGISTRATION_REGISTER_ACTION = "register"
private const val PHONE_REGISTRATION_SKIP_ACTION = "skip"

/**
 * These keys are plain strings, so any change in spelling or case gives a different key.
 */
private const val MFS_BALANCE_PAGE_FEARTURE_TOGGLE = "talrevia_mfs_new_balance_page_enabled"

private const val QAZYNA_TAB_VISIBILITY_TOGGLE_KEY = "talrevia_scr_qazyna"
private const val TALREVIA_BELL_ANIMATION_ENABLED_FEATURE_TOGGLE =
    "talrevia_bell_communication_isAnimationEnabled"

private const val TALREVIA_STORIES_ENABLED_FEATURE_TOGGLE =
    "talrevia_stories_communication_isServiceEnabled"
