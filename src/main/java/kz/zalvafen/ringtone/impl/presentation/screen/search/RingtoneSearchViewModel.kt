package kz.zalvafen.ringtone.impl.presentation.screen.search

private const val SEARCH_DEBOUNCE = 300L

private const val ARTISTS = "artists"

private const val RINGTONES = "ringtones"
