package kz.zalvafen.auth.impl.data.model

/**
 * Private to this file, so only code in this file can read it.
 */
private const val YANDEX_PARTNER_ID = "YOUR_YANDEX_PARTNER_ID"
