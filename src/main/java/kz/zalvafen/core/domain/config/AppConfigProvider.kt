/*
 * Exposes the application id, the version name and code, and the Android OS version.
 */
package kz.zalvafen.core.domain.config

interface AppConfigProvider {
    val applicationId: String
    val versionName: String
    val versionCode: Int
    val androidOsVersion: String
}
