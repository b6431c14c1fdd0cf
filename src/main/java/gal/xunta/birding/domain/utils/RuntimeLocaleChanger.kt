/*
 * Applies the language saved in preferences to Android contexts, either by returning a new context
 * built for that locale or by rewriting the resources of an existing one. Both paths also make it
 * the process-wide default Locale.
 */
package gal.xunta.birding.domain.utils

import android.content.Context
import android.content.res.Configuration
import gal.xunta.birding.data.utils.PreferencesUtils
import java.util.Locale

object RuntimeLocaleChanger {

    @Suppress("DEPRECATION")
    fun wrapContext(context: Context): Context {
        val savedLanguage = PreferencesUtils.getLanguage(context)

        // Only the language code is used, so the locale carries no country.
        val newLocale = Locale(savedLanguage.code)
        Locale.setDefault(newLocale)

        val config = Configuration()
        config.setLocale(newLocale)
        return context.createConfigurationContext(config)
    }

    @Suppress("DEPRECATION")
    fun overrideLocale(context: Context) {
        val savedLanguage = PreferencesUtils.getLanguage(context)

        val newLocale = Locale(savedLanguage.code)
        Locale.setDefault(newLocale)

        val config = Configuration()
        config.setLocale(newLocale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)

        // The application context has its own resources, so they are updated separately when a
        // non-application context is passed.
        if (context != context.applicationContext) {
            context.applicationContext.resources.updateConfiguration(
                config,
                context.applicationContext.resources.displayMetrics
            )
        }
    }
}
