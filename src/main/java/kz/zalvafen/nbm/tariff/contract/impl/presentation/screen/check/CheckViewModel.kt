package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check

// Максимальное время ожидания
private const val MAX_CHECK_SECONDS = 60_000L

// Пауза между запросами
private const val PAUSE_CHECK_SECONDS = 5_000L

// Код для использования основного счёта
private const val USE_MAIN_ACCOUNT_CODE = "MA101"
