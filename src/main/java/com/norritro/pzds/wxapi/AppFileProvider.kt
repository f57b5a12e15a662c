package com.norritro.pzds.wxapi

import androidx.core.content.FileProvider

/** Shares the app's files (pictures to send to WeChat) under its own authority, its class name. */
class AppFileProvider : FileProvider()
