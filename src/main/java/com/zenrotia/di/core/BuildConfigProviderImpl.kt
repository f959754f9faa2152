/*
 * Supplies fixed build and branding values to shared code. The project type is picked once, when
 * the object is built, and isSatu is derived from that stored choice.
 */
package com.zenrotia.di.core

import com.zenrotia.BuildConfig
import com.zenrotia.utils.isProm
import java.util.Locale
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider

class BuildConfigProviderImpl : BuildConfigProvider {
    /**
     * isProm() runs only once, during construction; the isSatu getter re-reads this stored value
     * and never calls isProm() again.
     */
    override val getProjectType: BuildConfigProvider.Project = if (isProm()) {
        BuildConfigProvider.Project.PROM
    } else {
        BuildConfigProvider.Project.SATU
    }
    override val isSatu: Boolean
        get() = getProjectType == BuildConfigProvider.Project.SATU
    override val isDebug: Boolean = BuildConfig.DEBUG

    override fun locale(): String = Locale.getDefault().toString()

    override val appName: String = "Bazaar.example"
    override val currency: String = "грн"
    override val currencySymbol: String = "₴"
    override val appScheme: String = "my.seller.example"
    override val isValkyrie: Boolean = false
}
