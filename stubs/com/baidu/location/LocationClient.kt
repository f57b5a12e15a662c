// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: the members the app calls. The
// location comes from Android's LocationManager (network provider in battery-saving mode; GPS too when the option
// opens it), the address from Android's Geocoder; nothing is sent to Baidu.
package com.baidu.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

class LocationClientOption {
    enum class LocationMode { Battery_Saving }

    internal var mode: LocationMode? = null
    internal var needAddress = false
    internal var scanSpan = 0
    internal var openGps = false

    fun setLocationMode(mode: LocationMode) { this.mode = mode }
    fun setIsNeedAddress(isNeed: Boolean) { needAddress = isNeed }
    /** Coordinates stay the ones Android gives (WGS84). */
    fun setCoorType(coorType: String) {}
    /** Below 1000 ms: locate once. */
    fun setScanSpan(scanSpan: Int) { this.scanSpan = scanSpan }
    fun setOpenGps(openGps: Boolean) { this.openGps = openGps }
    /**
     * Ignored in this stub, where fixes come at the scan span from every provider. In Baidu's SDK,
     * setting it outputs valid GPS fixes once a second.
     */
    fun setLocationNotify(notify: Boolean) {}
    fun setIgnoreKillProcess(ignore: Boolean) {}
    fun SetIgnoreCacheException(ignore: Boolean) {}
    fun setWifiCacheTimeOut(timeOut: Int) {}
    /**
     * Ignored in this stub, so whatever LocationManager reports is delivered, mock locations
     * included. Baidu's SDK filters simulated GPS results unless this is set to true.
     */
    fun setEnableSimulateGps(enable: Boolean) {}

    internal fun providers(): List<String> =
        if (mode != LocationMode.Battery_Saving && openGps) listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        else listOf(LocationManager.NETWORK_PROVIDER)
}

/** The address of a location, empty unless the option asks for it and the Geocoder knows it. */
class Address(
    val address: String? = null,
    val city: String? = null,
    val name: String? = null,
    val id: String? = null,
    val phone: String? = null,
)

/** A fix; a failed one has both coordinates at Double.MIN_VALUE and locType 62. */
class BDLocation(val longitude: Double, val latitude: Double, val locType: Int, val address: Address)

abstract class BDAbstractLocationListener {
    abstract fun onReceiveLocation(location: BDLocation)
}

class LocationClient(context: Context) {
    private val context = context.applicationContext
    private val listeners = mutableListOf<BDAbstractLocationListener>()
    private var option = LocationClientOption()
    private val main = Handler(Looper.getMainLooper())
    private var started = false
    private val manager: LocationManager?
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    private val updates = LocationListener { location ->
        if (option.scanSpan < 1000) stop()
        deliver(location)
    }

    fun registerLocationListener(listener: BDAbstractLocationListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun setLocOption(option: LocationClientOption) {
        this.option = option
    }

    fun start() {
        started = true
        val providers = option.providers()
        val last = providers.mapNotNull { runCatching { manager?.getLastKnownLocation(it) }.getOrNull() }.maxByOrNull { it.time }
        if (last != null) {
            main.post { if (started) deliver(last) }
            if (option.scanSpan < 1000) return
        }
        // Without the permission or the provider, the request throws: then the fix fails.
        val requested = providers.count {
            runCatching {
                manager!!.requestLocationUpdates(it, maxOf(option.scanSpan, 1000).toLong(), 0f, updates, Looper.getMainLooper())
            }.isSuccess
        }
        if (requested == 0 && last == null) {
            main.post { if (started) notify(BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 62, Address())) }
        }
    }

    fun stop() {
        started = false
        manager?.removeUpdates(updates)
    }

    private fun deliver(location: Location) {
        val type = if (location.provider == LocationManager.GPS_PROVIDER) 61 else 161
        notify(BDLocation(location.longitude, location.latitude, type, if (option.needAddress) addressOf(location) else Address()))
    }

    private fun notify(location: BDLocation) = listeners.toList().forEach { it.onReceiveLocation(location) }

    @Suppress("DEPRECATION")
    private fun addressOf(location: Location): Address {
        val found = runCatching {
            if (Geocoder.isPresent()) Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() else null
        }.getOrNull() ?: return Address()
        return Address(found.getAddressLine(0), found.locality, found.featureName, found.postalCode, found.phone)
    }
}
