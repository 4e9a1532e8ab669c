package kz.talrevia.tariff.impl.presentation.screen.my.controller.multi.account

private const val DEFAULT_TIME_MILLIS = 300L
