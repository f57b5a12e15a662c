/*
 * Builds a map of device, app and user values for a caller to read as one table, one entry per
 * call. Each add method reads one source (Build constants, DeviceInfo, CoreMMKV, GlobalInstance,
 * ProConfigs, LocationTracker or the current Cocos activity). It writes that value through put,
 * which stores it in the shared params map and returns the same instance so calls chain.
 * collectAll calls all twenty add methods in a fixed order and then puts further values directly;
 * toMap returns that same map instance. A put with a key equal to an earlier one replaces the
 * earlier value, and a reused instance keeps its entries from earlier calls.
 */
package app.params

import android.os.Build
import StringDecoder.StringDecoder
import com.mivono.common.AlienScreeUtils
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.extension.view.densityFactor
import com.norritro.pzds.application.App
import com.norritro.pzds.config.ProConfigs
import com.norritro.pzds.global.GlobalInstance
import location.LocationTracker
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.AppActivityObserver

/**
 * 设备参数类
 *
 * 用于收集和构建设备相关参数,包括设备信息、应用配置、用户状态等。
 * 提供链式调用方式添加参数,最终可以将所有参数收集到一个Map中。
 */
class DeviceParams {

    @JvmField
    val params = hashMapOf<String, Any?>()

    /**
     * 添加屏幕高度参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addScreenHeight(): DeviceParams {
        var height = 0
        // The let block ends in an assignment and yields Unit, never null, so the run branch
        // executes only when cocosActivity is null.
        AppActivityObserver.cocosActivity?.let {
            // The activity height is scaled and truncated by toInt: with a height of 1000 and
            // densityFactor() returning 3, 1000 * (1334f / 3f) is about 444666.7, stored as
            // 444666.
            val screenHeight = AlienScreeUtils.getActivityHeight(it)
            // 按 1334 的设计高度换算
            height =
                (((screenHeight) * (1334f / densityFactor())).toInt())
        } ?: run {
            // This fallback stores the raw screen height without the 1334 scaling, so the two
            // branches do not give values on the same scale.
            height = AlienScreeUtils.getScreenHeight(
                App.instance
            )
        }
        // In both branches the stored value is an Int.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), height)
        return this
    }

    /**
     * 添加专业版配置参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addProConfigs(): DeviceParams {
        // collectAll later puts ProConfigs.versionCode again under its own key; if the two keys
        // are equal, that later write wins.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProConfigs.versionCode)
        return this
    }

    /**
     * 添加键值对参数
     * @param key 参数键
     * @param value 参数值
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun put(key: String, value: Any?): DeviceParams {
        // This is a HashMap write, so a null value is kept as an entry and an existing key is
        // overwritten rather than duplicated.
        params[key] = value
        return this
    }

    /**
     * 添加设备ID参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addDeviceId(): DeviceParams {
        // The value from DeviceInfo.getDeviceId is stored as returned, with no null or empty check
        // here.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getDeviceId())
        return this
    }

    /**
     * 添加MMKV存储的字符串参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addMmkvString(): DeviceParams {
        // MMKV's decodeString returns the given default, an empty string, when the looked-up key
        // is absent.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
        return this
    }

    /**
     * 添加设备型号参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addDeviceModel(): DeviceParams {
        // The model comes from DeviceInfo here, while addModel reads Build.MODEL and strips its
        // spaces, so the two entries can differ.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getModel())
        return this
    }

    /**
     * 添加设备厂商参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addDeviceBrand(): DeviceParams {
        // The brand comes from DeviceInfo, while addManufacturer reads Build.MANUFACTURER
        // directly.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getBrand())
        return this
    }

    /**
     * 添加操作系统版本参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addOsVersion(): DeviceParams {
        // RELEASE is the user-visible version string, whereas addSdkVersion stores the integer API
        // level.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.VERSION.RELEASE)
        return this
    }

    /**
     * 收集所有设备和应用参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun collectAll(): DeviceParams {
        // Each step writes into the same map, so when two steps use equal keys the later one wins,
        // and the direct puts after the add methods override any earlier entry with a matching
        // key.
        addDeviceType()
            .addMmkvString()
            .addDeviceModel()
            .addSdkVersion()
            .addDeviceId()
            .addManufacturer()
            .addModel()
            .addDeviceBrand()
            .addFlagOne()
            .addDeviceSerial()
            .addStaticFlag()
            .addOsVersion()
            .addAuthHeader()
            .addSessionId()
            .addProFlag()
            .addFlagTwo()
            .addProConfigs()
            .addScreenHeight()
            .addUserAvatar()
            .addCurrentAddress()
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.needsWxLogin())
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProConfigs.appId)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProConfigs.versionCode)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (GlobalInstance.isMarketReviewPending()) 0 else 1)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.commonConfig?.showStaticAd)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.commonConfig?.staticSkipTimes)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 572)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppActivity.getDspModel())
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), App.agreed)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())])
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isInProConfigAltList())
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isFlagMatchSix() && App.agreed)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isFlagMatchTwo() && App.agreed)
            .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.isProConfigListed() && App.agreed)
        // The last three entries can be true only when App.agreed is true, so they read false
        // before agreement whatever GlobalInstance reports. The review entry maps
        // isMarketReviewPending true to 0 and false to 1, and both decodeBool reads default to
        // true when their stored key is missing.
        return this
    }

    /**
     * 添加用户头像参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addUserAvatar(): DeviceParams {
        // The value is null when GlobalInstance.currentUser is null.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.currentUser?.photoUrl)
        return this
    }

    /**
     * 添加静态标志参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addStaticFlag(): DeviceParams {
        // Key and value both come from StringDecoder.decode; no device or user state is read here.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return this
    }

    /**
     * 添加设备类型参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addDeviceType(): DeviceParams {
        // The device type is taken from DeviceInfo and stored unchanged.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getDeviceType())
        return this
    }

    /**
     * 添加设备序列号参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addDeviceSerial(): DeviceParams {
        // The value from DeviceInfo.getDeviceSerial is stored with no fallback if it is null or
        // empty.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.getDeviceSerial())
        return this
    }

    /**
     * 添加全局认证头参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addAuthHeader(): DeviceParams {
        // authHeader is read when this runs, so a header changed later does not reach a map
        // already built.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.authHeader)
        return this
    }

    /**
     * 添加专业版标志参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addProFlag(): DeviceParams {
        // ProConfigs.isTestEnv picks one of two decoded values; the entry is written in both
        // cases.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (ProConfigs.isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return this
    }

    /**
     * 添加设备制造商参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addManufacturer(): DeviceParams {
        // This stores Build.MANUFACTURER directly, unlike addDeviceBrand, which asks DeviceInfo.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.MANUFACTURER)
        return this
    }

    /**
     * 返回收集到的全部参数
     * @return Map 参数表
     */
    fun toMap(): Map<String, Any?> {
        // This returns the params map itself, not a copy, so later put calls on this instance show
        // up in a map already handed out.
        return params
    }

    /**
     * 添加会话ID参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addSessionId(): DeviceParams {
        // sessionId is read when this runs and may be null if GlobalInstance holds none.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.sessionId)
        return this
    }

    /**
     * 添加设备型号参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addModel(): DeviceParams {
        // Only plain spaces are removed, so "AB 12 C" becomes "AB12C", while tabs and other
        // whitespace stay.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.MODEL.replace(" ", ""))
        return this
    }

    /**
     * 添加当前位置参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addCurrentAddress(): DeviceParams {
        // currentAddress is read as a property when this runs, and its value is stored as it is at
        // that moment.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), LocationTracker.currentAddress)
        return this
    }

    /**
     * 添加第一个标志参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addFlagOne(): DeviceParams {
        // As in addStaticFlag, the key and value both come from StringDecoder.decode.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return this
    }

    /**
     * 添加第二个标志参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addFlagTwo(): DeviceParams {
        // As in addFlagOne, the stored value comes from StringDecoder.decode and not from device
        // state.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return this
    }

    /**
     * 添加SDK版本参数
     * @return DeviceParams 当前对象,支持链式调用
     */
    fun addSdkVersion(): DeviceParams {
        // SDK_INT is stored as an Int, unlike the release string that addOsVersion stores.
        put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.VERSION.SDK_INT)
        return this
    }

}
