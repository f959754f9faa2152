@file:JvmName("OkHttpClientBuilderExtKt")

package ua.midanor.b2c.library.network.common.okhttp

import okhttp3.OkHttpClient

/**
 * Runs after all other builder setup in OkHttpFactory.create.
 */
fun OkHttpClient.Builder.applyBuildTypeSpecificOptions() {
    // No extra options are applied for this build type.
}
