package kz.talrevia.tariff.impl.presentation.screen.resource

private const val INTERNET_ID = "internetTalrevia"
private const val VOICE_ID = "voiceTalrevia"

private const val SHOW_INTERNET = "SHOW_INTERNET"
private const val SHOW_VOICES = "SHOW_VOICES"
private const val SHOW_ROAMING = "SHOW_ROAMING"
private const val SHOW_SAFE = "SHOW_SAFE"

private const val SHOW_EXTRA_SERVICES = "SHOW_EXTRA_SERVICES"
