package kz.zalvafen.gamification.asyq.impl.presentation.screen.options
