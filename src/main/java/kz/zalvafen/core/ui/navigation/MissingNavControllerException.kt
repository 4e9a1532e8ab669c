/*
 * IllegalStateException with a fixed message, logged by DefaultRouter when no controller is
 * registered.
 */
package kz.zalvafen.core.ui.navigation

class MissingNavControllerException : IllegalStateException("NavController is null")
