@file:JvmName("AsyqTimeControllerDelegateKt")

package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.time

/** Временный множитель времени сцены. */
private const val TEMPORARY_TIME_MULTIPLE = 10
