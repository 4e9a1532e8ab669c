package kz.zalvafen.ringtone.impl.presentation.screen.main

private const val SERVICE_RBT = "RBT"
private const val SERVICE_RFT = "RFT"
private const val RBT_MAIN = "rbt-main"
private const val RFT_MAIN = "rft-main"
/**
 * The genre id is held as text, so "1150" and "01150" count as different ids.
 */
private const val RINGTONE_NEWS_GENRE_ID = "1150"
