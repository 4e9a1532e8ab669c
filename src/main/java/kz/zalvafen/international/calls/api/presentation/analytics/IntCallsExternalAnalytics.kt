package kz.zalvafen.international.calls.api.presentation.analytics

/**
 * Shown as a contract only. serviceId is passed without checks.
 */
interface IntCallsExternalAnalytics {
    /** подключение из тарифа (Звонки за рубеж в тарифах) */
    fun onTariffCallsAbroadClick(serviceId: String)
}
