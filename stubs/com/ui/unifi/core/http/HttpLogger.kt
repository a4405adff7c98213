// Stand-in for the console SDK's com.ui.unifi.core.http.HttpLogger (SDK not served): where the SDK's HTTP log lines go.
package com.ui.unifi.core.http

import okhttp3.logging.HttpLoggingInterceptor

fun interface HttpLogger : HttpLoggingInterceptor.Logger
