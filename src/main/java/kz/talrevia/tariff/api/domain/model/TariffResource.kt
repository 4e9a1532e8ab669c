package kz.talrevia.tariff.api.domain.model

data class TariffResource(

    val type: Type,
    val remaining: String,
    val remainResource: String,
    val resourceName: String,
    val remainPercent: Int,
    val iconInfinity: String?,
    val value: String,

    ) {
    /**
     * Every resource carries one Type; UNKNOWN covers kinds outside the others.
     */
    enum class Type {
        LIMITED,    // Лимитный ресурс
        UNLIMITED,   // Безлимитный ресурс
        TITLEANDVALUE, // Данные
        WITHOUTTHRESHOLD,//Выход за лимит бесплатно
        SAFE, //Не тратит баланс
        UNKNOWN     // Неизвестно
    }
}
