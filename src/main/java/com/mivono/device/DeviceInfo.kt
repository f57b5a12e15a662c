/*
 * Collects device facts for the app and keeps the ones that must persist in a private
 * SharedPreferences file. init, setup and initPhoneInfo form a ladder where each calls the one
 * before it, so a later step can be called alone. The context comes from setContext, or otherwise
 * from BaseApplication. The device id is cached in memory after its first read. Model and brand
 * overrides live only in fields and fall back to Build values after a restart.
 */
package com.mivono.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import com.mivono.base.ui.BaseApplication
import com.mivono.receiver.BatteryReceiver
import java.net.NetworkInterface
import java.net.SocketException
import java.util.UUID

/**
 * What the app tells about the device: Android's own values, the channel from the manifest's `CHANNEL` meta-data,
 * and a device id and session made once and kept in the app's preferences, so that they survive restarts.
 */
object DeviceInfo {

    private const val PREFS = "device_info"
    private const val KEY_ID = "device_id"
    private const val KEY_SESSION = "session"
    private const val CHANNEL = "CHANNEL"

    private var appContext: Context? = null
    /**
     * Volatile for the double-checked read in getDeviceId.
     */
    @Volatile
    private var deviceId: String? = null
    private var deviceModel: String = Build.MODEL
    private var deviceBrand: String = Build.BRAND
    private var serial: String = Build.UNKNOWN
    /**
     * Keeps repeated init calls from registering a second receiver.
     */
    private var batteryWatched = false

    private val context: Context
        get() = appContext ?: BaseApplication.context

    private val prefs
        get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun setContext(context: Context) {
        appContext = context.applicationContext
    }

    /** At app start: keeps the context, loads (or makes and stores) the device id, starts watching the battery. */
    fun init(context: Context) {
        setContext(context)
        getDeviceId()
        if (!batteryWatched) {
            batteryWatched = true
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
            // at once. Registered on the application context, the receiver stays for the life of
            // the process.
            this.context.registerReceiver(BatteryReceiver(), IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }
    }

    /** Before the first login: opens the device's session, kept from then on. */
    fun setup(context: Context) {
        init(context)
        // The session is made only once. apply writes to disk later, but the value is readable
        // from the preferences right away.
        if (getSession() == null) prefs.edit().putString(KEY_SESSION, UUID.randomUUID().toString()).apply()
    }

    fun getSession(): String? = prefs.getString(KEY_SESSION, null)

    /** After the phone permission: reads the hardware serial, which needs it. */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun initPhoneInfo(context: Context) {
        init(context)
        serial = try {
            // Without the phone permission Build.getSerial throws SecurityException, and serial
            // falls back to Build.UNKNOWN.
            if (Build.VERSION.SDK_INT >= 26) Build.getSerial() else @Suppress("DEPRECATION") Build.SERIAL
        } catch (e: SecurityException) {
            Build.UNKNOWN
        }
    }

    fun getDeviceId(): String = deviceId ?: synchronized(this) {
        // The cache is checked again under the lock so that two first callers cannot make two ids.
        // A fresh UUID is stored before it is cached.
        deviceId ?: (prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also(::store)).also { deviceId = it }
    }

    /** Takes a device id kept elsewhere as this device's id; null leaves the id as it is. */
    fun setDeviceId(id: String?) {
        if (id.isNullOrEmpty()) return
        deviceId = id
        store(id)
    }

    private fun store(id: String) {
        prefs.edit().putString(KEY_ID, id).apply()
    }

    /** Android's own id of this app on this device; the device id where there is none. */
    @SuppressLint("HardwareIds")
    fun deviceCode(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: getDeviceId()

    /** Read once: the manifest does not change while the app runs. */
    private val manifestChannel: String by lazy {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(CHANNEL).orEmpty()
    }

    fun getChannel(): String = manifestChannel

    fun getModel(): String = deviceModel

    /** A model kept elsewhere; an empty one keeps the device's own. */
    fun setModel(model: String) {
        if (model.isNotEmpty()) deviceModel = model
    }

    fun getBrand(): String = deviceBrand

    fun setBrand(brand: String) {
        if (brand.isNotEmpty()) deviceBrand = brand
    }

    /**
     * Example: a smallest width of 600 dp or more counts as a tablet, and 411 dp counts as a
     * phone.
     */
    fun getDeviceType(): String = if (context.resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"

    fun getDeviceSerial(): String = serial

    fun getOsVersion(): String = Build.VERSION.RELEASE

    fun getVersion(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /** WIFI, MOBILE, ... or NONE without a connection. */
    @Suppress("DEPRECATION")
    fun getNetworkType(): String =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.typeName ?: "NONE"

    /** The Wi-Fi hardware address, "" where Android keeps it from apps. */
    fun macAddress(): String {
        val mac = try {
            NetworkInterface.getByName("wlan0")?.hardwareAddress
        } catch (e: SocketException) {
            null
        } ?: return ""
        // Each byte becomes two lowercase hex digits, read as unsigned, so -1 gives "ff". Six
        // bytes make a 17-character string.
        return mac.joinToString(":") { "%02x".format(it) }
    }
}
