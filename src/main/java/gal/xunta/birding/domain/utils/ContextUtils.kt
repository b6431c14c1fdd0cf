package gal.xunta.birding.domain.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/**
 * A wrapper for any context whose purpose is to override the application locale before
 * resource resolution begins.
 */
class ContextUtils(base: Context) : ContextWrapper(base) {
    companion object {
        /**
         * A wrapper method that will update and return your context with a new language.
         */
        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
            var context = c

            val resources = context.resources
            val configuration = resources.configuration

            // On N and later the locale list is also made the process default, so code reading
            // LocaleList.getDefault sees the same language as these resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(localeToSwitchTo)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
            } else {
                configuration.locale = localeToSwitchTo
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // From N_MR1 the changed configuration only takes effect through a new context;
                // the original context keeps its old resources, so callers must use the returned
                // wrapper.
                context = context.createConfigurationContext(configuration)
            } else {
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }

            // The result always wraps whichever context was chosen above, never null.
            return ContextUtils(context)
        }
    }
}
