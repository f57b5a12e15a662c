// Stand-in for the Pangle (ByteDance) SDK's download delegate activity; the app only compares its class name.
package com.ss.android.downloadlib.activity

import android.app.Activity

class TTDelegateActivity : Activity()
