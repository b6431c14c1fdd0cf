package gal.xunta.birding.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import gal.xunta.birding.domain.utils.RuntimeLocaleChanger

open class BaseActivity : AppCompatActivity() {

    /**
     * The locale must be applied before the base context is attached, since resources resolved
     * after attachment come from the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        // 1. We wrap the context using on-the-fly method
        val context = RuntimeLocaleChanger.wrapContext(newBase)
        // 2. Then we pass the wrapped context to the super class to internally attach it
        // just like we do with normal Activities
        super.attachBaseContext(context)
    }
}
