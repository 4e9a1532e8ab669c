/*
 * Lists three login types: Native, ChromeTab and Web.
 */
package kz.zalvafen.auth.api.domain.model

enum class YandexLoginType {
    Native, ChromeTab, Web
}
