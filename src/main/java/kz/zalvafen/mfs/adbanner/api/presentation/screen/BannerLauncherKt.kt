/*
 * Fixes the JVM class name for this file's top-level constant.
 */
@file:JvmName("BannerLauncherKt")

package kz.zalvafen.mfs.adbanner.api.presentation.screen

/**
 * Shared key string whose value equals its own name.
 */
const val BANNER_REQUEST_KEY = "BANNER_REQUEST_KEY"
