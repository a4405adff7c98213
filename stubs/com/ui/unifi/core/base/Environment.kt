// Stand-in for the console SDK's com.ui.unifi.core.base.Environment (SDK not served): where the vendor cloud
// services are. Here they are the cloud stand-ins on this machine: the base address is read from the system
// property "unifi.cloud.url" (or "unifi.cloud.stg.url" for staging), else a named host that the machine's
// hosts setting points at the stand-ins.
package com.ui.unifi.core.base

enum class Environment(private val property: String, private val defaultUrl: String) {
    PRODUCTION("unifi.cloud.url", "https://cloud.console.test"),
    STAGING("unifi.cloud.stg.url", "https://stg.cloud.console.test");

    val cloudUrl: String get() = (System.getProperty(property) ?: defaultUrl).trimEnd('/')

    /** The trace collector (PUT /traces). */
    val tracesUrl: String get() = "$cloudUrl/traces/"

    /** The sign-in service. */
    val ssoUrl: String get() = "$cloudUrl/sso/"

    /** The sign-in cookie of the cloud account service. */
    val ssoConfig: SsoConfig get() = SsoConfig("UBIC_AUTH")

    data class SsoConfig(val ubicAuthCookieName: String)

    /** The remote relay: a console is reached at relayUrl + its device id. */
    val relayUrl: String get() = "$cloudUrl/relay/"
}
