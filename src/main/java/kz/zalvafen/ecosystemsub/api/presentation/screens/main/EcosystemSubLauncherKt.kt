/*
 * Holds the default subscription id that EcosystemSubLauncher uses when no id is passed.
 */
@file:JvmName("EcosystemSubLauncherKt")

package kz.zalvafen.ecosystemsub.api.presentation.screens.main

const val ECOSYSTEM_SUB_ID = "418075"
