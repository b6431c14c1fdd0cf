/*
 * Asks for one runtime permission through Dexter and passes the outcome to a callback: true when
 * granted, false when denied. The context and permission are fixed at construction, so every
 * request call checks that same permission.
 */
package gal.xunta.birding

import android.content.Context
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener

class PermissionRequester constructor(
    private val context: Context?,
    private val permission: String
) {

    /**
     * The result arrives later through the listener, not as a return value.
     */
    fun request(continuation: (Boolean) -> Unit) {
        Dexter.withContext(context)
            .withPermission(permission)
            .withListener(object : BasePermissionListener() {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    continuation(true)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    continuation(false)
                }
            })
            .check()
    }
}
