// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), a sign-in service that needs the WeChat app: a request
// the app sends to WeChat.
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty here, whereas the OpenSDK's BaseReq also carries transaction and openId and declares
 * getType().
 */
public abstract class BaseReq {
}
