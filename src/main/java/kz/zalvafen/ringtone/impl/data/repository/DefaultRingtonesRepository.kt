package kz.zalvafen.ringtone.impl.data.repository

/**
 * Both paths end with a slash, so a page segment can be appended directly.
 */
private const val TELE2_PAGE_URL = "/apigw/ringtone/v1/contents/pages/"
private const val TALREVIA_PAGE_URL = "/apigw/ringtone-talrevia/v1/contents/pages/"
