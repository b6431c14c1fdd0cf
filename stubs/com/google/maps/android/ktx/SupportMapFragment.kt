// Stand-in for maps-ktx: Google Play services cannot run under Robolectric, so this suspends on the
// stand-in SupportMapFragment.getMapAsync.
package com.google.maps.android.ktx

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun SupportMapFragment.awaitMap(): GoogleMap =
    suspendCancellableCoroutine { continuation ->
        getMapAsync { continuation.resume(it) }
    }
