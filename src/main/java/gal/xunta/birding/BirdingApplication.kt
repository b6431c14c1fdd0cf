/*
 * Makes the application object reachable from anywhere through the companion's appContext and
 * instance, and builds the Room database stored as birding.db. Wraps the base context so the
 * locale set by RuntimeLocaleChanger applies from startup.
 */
package gal.xunta.birding

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.room.Room
import gal.xunta.birding.data.database.BirdingDatabase
import gal.xunta.birding.domain.utils.RuntimeLocaleChanger

class BirdingApplication : Application() {

    /**
     * Assigned in onCreate; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: BirdingDatabase

    companion object {
        var appContext: Context? = null
            private set

        /**
         * The getter is synchronized; both companion values stay null until onCreate runs.
         */
        @get:Synchronized
        var instance: BirdingApplication? = null
            private set
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        instance = this

        db =
            Room.databaseBuilder(
                this,
                BirdingDatabase::class.java, "birding.db"
            )
                .build()
    }

    override fun attachBaseContext(base: Context?) {
        base?.let { super.attachBaseContext(RuntimeLocaleChanger.wrapContext(it)) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the locale override after each configuration change the app receives.
        RuntimeLocaleChanger.overrideLocale(this)
    }
}
