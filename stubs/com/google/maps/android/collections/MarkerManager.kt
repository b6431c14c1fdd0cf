// Stand-in for android-maps-utils: Google Play services cannot run under Robolectric, so the real
// library, built on Google Maps, cannot either. The app only creates it.
package com.google.maps.android.collections

import com.google.android.gms.maps.GoogleMap

class MarkerManager(private val map: GoogleMap)
