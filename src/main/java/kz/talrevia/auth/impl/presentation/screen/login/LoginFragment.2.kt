package kz.talrevia.auth.impl.presentation.screen.login

/**
 * Bundle key for the redirect argument; it must match the writer's key.
 */
private const val ARG_REDIRECT = "ARG_REDIRECT"
