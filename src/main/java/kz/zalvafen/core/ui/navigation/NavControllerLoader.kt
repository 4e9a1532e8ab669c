/*
 * Marker interface with no members, implemented by DefaultNavControllerLoader.
 */
package kz.zalvafen.core.ui.navigation

interface NavControllerLoader
