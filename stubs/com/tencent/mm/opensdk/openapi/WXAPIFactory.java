// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), whose other end is the WeChat app, which can't be had
// here. This one plays WeChat's part: a sign-in request is approved at once and answered the way WeChat answers,
// by starting the app's own <package>.wxapi.WXEntryActivity with the answer (a new auth code and the request's
// state) in its intent; handleIntent reads it back and hands it to the app's handler.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.util.UUID;

public final class WXAPIFactory {
    private static final String EXTRA_CODE = "wx_stand_in_code";
    private static final String EXTRA_STATE = "wx_stand_in_state";
    private static final String EXTRA_ERR = "wx_stand_in_err";

    private WXAPIFactory() {
    }

    /**
     * appId and checkSignature are ignored here, whereas the OpenSDK keeps the app id and, with
     * the flag set, checks WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext());
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String registered;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            registered = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Any request other than a sign-in gets false here, whereas the OpenSDK passes other
            // kinds, such as message sharing, on to WeChat.
            if (registered == null || !(req instanceof SendAuth.Req)) return false;
            String pkg = context.getPackageName();
            Intent answer = new Intent()
                    .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"))
                    .putExtra(EXTRA_ERR, BaseResp.ErrCode.ERR_OK)
                    .putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""))
                    .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR)) return false;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR, BaseResp.ErrCode.ERR_OK);
            resp.code = intent.getStringExtra(EXTRA_CODE);
            resp.state = intent.getStringExtra(EXTRA_STATE);
            handler.onResp(resp);
            return true;
        }
    }
}
