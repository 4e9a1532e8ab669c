package kz.zalvafen.roaming.impl.presentation.navigation
