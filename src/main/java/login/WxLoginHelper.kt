/*
 * Checks whether WeChat is installed and runs a one-shot WeChat sign-in. login registers a handler
 * with WXEntryActivity and sends the auth request through WXPlatform. On the first SendAuth
 * response, the handler unregisters itself and hands the code, or an error with WeChat's errCode,
 * to the callback.
 */
package login

import android.content.Context
import android.content.pm.PackageManager
import callback.ResultCallback
import com.mivono.base.ui.BaseApplication
import com.norritro.pzds.wxapi.WXEntryActivity
import com.norritro.pzds.wxapi.WXPlatform
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** Sign-in through WeChat, for callers that want WeChat's auth code handed back. */
object WxLoginHelper {

    private const val WECHAT_PACKAGE = "com.tencent.mm"

    /**
     * A null context falls back to the application context, and only a missing package counts as
     * not installed.
     */
    fun isInstalled(context: Context?): Boolean = try {
        (context ?: BaseApplication.context).packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Asks WeChat to sign the user in; the auth code it answers with goes to [callback]. */
    fun login(context: Context?, callback: ResultCallback<String>) {
        val handler = object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {}

            override fun onResp(resp: BaseResp?) {
                // Other responses that reach the handler are ignored, and the handler stays
                // registered for them.
                if (resp !is SendAuth.Resp) return
                WXEntryActivity.removeHandler(this)
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) callback.onSuccess(resp.code)
                else callback.onFailure(IllegalStateException("WeChat sign-in refused: ${resp.errCode}"))
            }
        }
        WXEntryActivity.addHandler(handler)
        WXPlatform.sendAuthRequest(context)
        // api is checked after the send; when it is null, the handler is removed rather than left
        // waiting, and the caller hears failure at once.
        if (WXPlatform.api == null) {
            WXEntryActivity.removeHandler(handler)
            callback.onFailure(IllegalStateException("WeChat is not registered"))
        }
    }
}
