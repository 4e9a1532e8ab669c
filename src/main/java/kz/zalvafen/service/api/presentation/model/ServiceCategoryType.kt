/*
 * Maps each service category to a string key, mostly lowercase single words, with one snake_case
 * key and one camel case key.
 */
package kz.zalvafen.service.api.presentation.model

enum class ServiceCategoryType(val value: String) {

    Roaming(value = "roaming"),

    OutOfBalance(value = "out_of_balance"),

    /**
     * Camel case, unlike the snake_case and single-word keys around it.
     */
    TrustPayment(value = "trustPayment"),

    Internet(value = "internet"),

    Education(value = "education"),

    Qazaqsha(value = "qazaqsha"),

    Personal(value = "personal"),

    Voice(value = "voice"),

    Movies(value = "movies"),

    Books(value = "books"),

    Safety(value = "safety"),

    Games(value = "games");
}
