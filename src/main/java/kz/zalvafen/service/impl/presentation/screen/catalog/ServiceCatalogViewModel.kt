package kz.zalvafen.service.impl.presentation.screen.catalog

private const val ACTION_REPLENISH = "replenish"
private const val ACTION_REPLENISH_BALANCE = "replenishBalance"
private const val ACTION_SHOW_TRUST_OPTIONS = "showTrustPaymentOptions"

/**
 * Feature-toggle keys for the services banner, one for each operator.
 */
private const val TELE2_BANNER_FEATURE_TOGGLE_KEY = "tele2_scr_vas_banner_services"
private const val TALREVIA_BANNER_FEATURE_TOGGLE_KEY = "talrevia_scr_vas_banner_services"

private const val ACTION_SHOW_DAILY_PACKAGE = "showDailyPackage"
private const val ECOSYSTEM_SUB_SLUG = "Life"
private const val ECOSYSTEM_SUB_ACTION = "ecosystemSubscription"
