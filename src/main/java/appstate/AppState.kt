package appstate

import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.helper.NetworkHandler

/** 应用当前状态：能否请求广告（有网络），以及应用的版本号 */
class AppState private constructor() {

    fun isAvailable(): Boolean = NetworkHandler.isNetworkAvailable(BaseApplication.context)

    val code: String
        get() {
            val context = BaseApplication.context
            @Suppress("DEPRECATION")
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        }

    companion object {
        private val instance = AppState()

        @JvmStatic
        fun getInstance(): AppState = instance
    }
}
