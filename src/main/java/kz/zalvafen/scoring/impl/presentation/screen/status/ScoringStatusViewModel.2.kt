package kz.zalvafen.scoring.impl.presentation.screen.status

private const val MAIN_PAGE_ESHOP = "MAIN_PAGE_ESHOP"
/**
 * Token kept with its double braces, exactly as written here.
 */
private const val SCORING_FIRST_PAYMENT = "{{amount}}"
private const val SCORING_STATUS_MAX_ATTEMPTS = 50
private const val SCORING_STATUS_REQUEST_DELAY = 6000L
private const val SIGN_DOCUMENT = "SIGN_DOCUMENT"
