package kz.talrevia.account.management.impl.presentation.screen.add.verifyCode

/**
 * ONE_SECOND is in milliseconds, and SIXTY_MINUTES is a plain count of 60.
 */
private const val ONE_SECOND = 1000L
private const val SIXTY_MINUTES = 60L
