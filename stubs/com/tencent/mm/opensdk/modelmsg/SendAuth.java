// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the sign-in request and WeChat's answer to it, which
// carries the auth code and the state the request was sent with.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /**
     * The OpenSDK's Resp also carries url, lang and country, which are absent here.
     */
    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
