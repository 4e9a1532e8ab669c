/*
 * Names the JVM class for its top-level declarations and keeps private roaming toggle and country
 * constants.
 */
@file:JvmName("RoamingTalreviaScreenViewModelKt")

package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

private const val ROAMING_TOGGLE_CONNECT_ACTION = "connectService"

private const val ROAMING_TOGGLE_DISCONNECT_ACTION = "disconnectService"

private const val COUNTRY_CODE_KAZ = "KAZ"
