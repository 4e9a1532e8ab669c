package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

/**
 * The key is internal to this module, and its value equals its name.
 */
internal const val QUIZ_MAIN_NAVIGATION_KEY: String = "QUIZ_MAIN_NAVIGATION_KEY"
