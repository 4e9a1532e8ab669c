/*
 * Another set of main-screen tabs that shares four names with TalreviaMainTab.
 */
package kz.zalvafen.core.ui.tabs

enum class Tele2MainTab : TabItem {
    HOME, SERVICES, FOR_YOU, MFS, ESHOP
}
