// Stand-in for Google Maps (play-services-maps): Google Play services cannot run under Robolectric,
// where the real getMapAsync never calls back. This fragment shows a plain FrameLayout and hands
// its GoogleMap to getMapAsync callbacks on the main thread once the view exists.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private var map: GoogleMap? = null
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FrameLayout(inflater.context)
        map = GoogleMap(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deliver()
    }

    override fun onDestroyView() {
        map = null
        super.onDestroyView()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        pending.add(callback)
        if (map != null) deliver()
    }

    private fun deliver() {
        Handler(Looper.getMainLooper()).post {
            // Without a view the callbacks wait for the next onViewCreated.
            val current = map ?: return@post
            val callbacks = pending.toList()
            pending.clear()
            callbacks.forEach { it.onMapReady(current) }
        }
    }
}
