/*
 * Gets a single device location through the Baidu location client and keeps it as app-wide state.
 * start builds a client, registers the one listener, applies the options and starts the client.
 * Each callback with a valid longitude stores the coordinates and address, then stops the client.
 * After every callback, the registered GeoFilters are tested against the current values, and each
 * one that matches is dropped, so a filter waits once for a suitable fix.
 */
package location

import StringDecoder.StringDecoder
import com.baidu.location.BDLocation
import com.baidu.location.LocationClientOption
import com.norritro.pzds.application.App
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.Address
import com.norritro.pzds.common.utils.LogM

/**
 * 这是一个单例对象，用于跟踪定位信息，并提供相关操作。
 */
object LocationTracker {

    /**
     * 用于跟踪定位的客户端实例。
     */
    private var locationClient: LocationClient? = null


    /**
     * 定位监听器。
     */
    private val listener: BDAbstractLocationListener = LocationListener()

    /**
     * 地理过滤器集合。
     */
    private val filters: MutableList<GeoFilter> = mutableListOf()


    /**
     * 获取当前经度。
     */
    var currentLongitude = 0.0
        private set

    /**
     * 获取当前纬度。
     */
    var currentLatitude = 0.0
        private set

    /**
     * 获取当前地址。
     */
    @JvmField
    var currentAddress: String = ""

    /**
     * 选定的地点信息。
     */
    var selectedSite: Address? = null

    /**
     * 定位状态回调，目前为空实现。
     *
     * @param locating 是否正在进行定位。
     */
    private fun setLocating(locating: Boolean) {
    }

    /**
     * 添加地理过滤器。
     *
     * @param filter 地理过滤器。
     */
    fun addFilter(filter: GeoFilter?) {
        // Null is ignored, and an equal filter is added only once; the listener's removal by value
        // relies on this.
        filter?.let {
            if (!filters.contains(it)) {
                filters.add(it)
            }
        }
    }

    /**
     * 清空地理过滤器。
     */
    fun clearFilters() {
        try {
            filters.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 启动定位客户端。
     */
    fun start(): LocationTracker {
        try {
            // A new client is made on every call. The listener and options are set before start,
            // so the first fix arrives with them in place.
            locationClient = LocationClient(App.instance)
            locationClient?.registerLocationListener(listener)
            configureClient()
            locationClient?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * 停止定位客户端。
     */
    fun stopClient() {
        locationClient?.stop()
        // Nulling the field makes later configureClient calls do nothing until start builds a new
        // client.
        locationClient = null
    }

    /**
     * 配置定位客户端。
     */
    fun configureClient() {
        locationClient?.setLocOption(LocationClientOption().apply {
            setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
            setIsNeedAddress(true)
            setCoorType(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // A scan span of 0 asks for no periodic updates, and the listener also stops the
            // client after the first valid fix.
            setScanSpan(0)
            setOpenGps(true)
            setLocationNotify(true)
            setIgnoreKillProcess(false)
            SetIgnoreCacheException(true)
            setWifiCacheTimeOut(300000)
            setEnableSimulateGps(false)
        })
    }

    /**
     * 内部类：定位监听器。
     */
    private class LocationListener : BDAbstractLocationListener() {
        /**
         * 当接收到定位信息时的回调方法。
         *
         * @param location 接收到的定位信息。
         */
        override fun onReceiveLocation(location: BDLocation) {
            location.longitude.also { lon ->
                val lat: Double = location.latitude
                val errorCode: Int = location.locType
                // Double.MIN_VALUE marks a failed fix. In that case the stored values stay as they
                // were, the client keeps running, and the locType is logged.
                if (lon != Double.MIN_VALUE) {
                    currentLongitude = lon
                    currentLatitude = lat
                    selectedSite = location.address
                    // currentAddress changes only when the new address text is non-null, so it can
                    // keep an earlier address while selectedSite is null.
                    selectedSite?.address?.let { currentAddress = it }
                    setLocating(false)
                    stopClient()
                } else {
                    setLocating(true)
                    LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode)
                }
                // 从后向前遍历，匹配成功的过滤器会被移除
                for (index in filters.indices.reversed()) {
                    // Walking backward keeps the indices of unvisited entries valid after a
                    // removal. Removing by value is exact because addFilter forbids duplicates.
                    val filter: GeoFilter? = filters[index]
                    // On a failed fix the filters see the previous values, or 0.0 and 0.0 before
                    // any fix, which also sets the offline flag. For example, a first callback
                    // with locType 62 passes 0.0, 0.0, the initial address and true.
                    if (filter != null &&
                        filter.matches(
                            currentLongitude,
                            currentLatitude,
                            currentAddress,
                            errorCode == 62 || (currentLongitude == 0.0 && currentLatitude == 0.0),
                        )) {
                        filters.remove(filter)
                    }
                }
            }
        }
    }

    /**
     * 地理过滤器接口。
     */
    interface GeoFilter {
        /**
         * 判断是否匹配。
         *
         * @param longitude 当前经度。
         * @param latitude 当前纬度。
         * @param currentAddress 当前地址。
         * @param isOfflineMode 定位类型为 62 或经纬度均为 0 时为 true。
         * @return 是否匹配。
         */
        fun matches(
            longitude: Double,
            latitude: Double,
            currentAddress: String?,
            isOfflineMode: Boolean,
        ): Boolean
    }
}
