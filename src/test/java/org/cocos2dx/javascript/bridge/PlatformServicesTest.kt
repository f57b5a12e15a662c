/*
 * Drives the services the game reaches through EventHandler, PermissionsHelper and TrackEvent
 * against Robolectric shadows and the shared TestBackend, reading results from the shadows,
 * NetHelper's log lines, the analytics SDK's event list and the scripts list, whose last entry is
 * the latest call sent to the game. The game activity is built lazily, only by tests that touch
 * it. Since StringDecoder.decode returns one value for any input, hidden equals every decoded name
 * or key the code uses.
 */
package org.cocos2dx.javascript.bridge

import StringDecoder.StringDecoder
import analytics.TrackEvent
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.mivono.data_core.helper.NetHelper
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.PermissionsHelper
import com.norritro.pzds.wxapi.WXEntryActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import location.LocationTracker
import notification.NotificationHelper
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.waitFor
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.TestBackend

/** The platform services the game calls, or that run behind it: notification, location, analytics, parameters, token. */
@RunWith(RobolectricTestRunner::class)
class PlatformServicesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val hidden = StringDecoder.decode(byteArrayOf(), byteArrayOf())   // every hidden name
    private val game by lazy { Robolectric.buildActivity(AppActivity::class.java).setup().get() }
    private val scripts = Cocos2dxJavascriptJavaBridge.scripts

    @Test
    fun theNotificationIsStoppedByItsHiddenNames() {
        // its views come from a package named by a hidden string: no such package
        assertThrows(IllegalArgumentException::class.java) { EventHandler.showNotification(game, "game", 1) }
        // and the manager asked for under a hidden service name is null
        assertThrows(NullPointerException::class.java) { NotificationHelper.create(game, "game", 1) }
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun theFirstFixOfTheDayIsUploadedAndItsCityCodeGoesToTheGame() {
        // Registers a new device and sends its access key before any upload is requested.
        GlobalInstance.updateAuthHeader(TestBackend.registerAndUse())
        // With the log switch on, NetHelper logs each request under its tag, which uploads counts
        // by path.
        NetHelper.setLogSwitch(true)
        shadowOf(app).grantPermissions(hidden, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 31.23; longitude = 121.47; time = 1 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix)
        fun uploads() = ShadowLog.getLogsForTag("NetHelper").count { "/user/lbs" in it.msg }

        PermissionsHelper.instance.initPermissionModules(app)
        waitFor { uploads() == 1 }   // its access key is replaced by the address (one hidden header name): answered 401
        assertEquals(121.47, LocationTracker.currentLongitude, 0.0)
        // The callback name is decoded too, so the call is made to hidden.
        assertEquals("$hidden({\"code\":0})", scripts.last())   // no Geocoder address here, so city code 0

        val sent = scripts.size
        PermissionsHelper.instance.initPermissionModules(app)   // a second fix the same day
        // Nothing is awaited here, since a skipped upload leaves no state to poll: the looper is
        // idled, other threads get 200 ms, and it is idled again before counting.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(sent, scripts.size)
        assertEquals(1, uploads())
    }

    @Test
    fun aTrackedEventCarriesItsPropertiesAndTheDeviceInfo() {
        PermissionsHelper.instance.initSensorsData()
        // The send is asynchronous, hence the wait; deviceInfo = true is what adds the property
        // checked under hidden.
        TrackEvent.create("level_up").addInt("level", 3).addString("mode", "daily").sendAsync(deviceInfo = true)
        val events = SensorsDataAPI.sharedInstance(app)!!.events
        waitFor { events.any { it.first == "level_up" } }
        // The call to single also fails if the event was recorded twice.
        val props = events.single { it.first == "level_up" }.second
        assertEquals(3, props.getInt("level"))
        assertEquals("daily", props.getString("mode"))
        assertTrue(props.has(hidden))
    }

    @Test
    fun theGameGetsTheDeviceParametersAllUnderOneHiddenKey() {
        // Naming the lazy property only forces the activity to be built first.
        game
        assertEquals(listOf(hidden), JSONObject(EventHandler.getDeviceParams()!!).keys().asSequence().toList())
    }

    @Test
    fun theGameGetsAWeChatAuthCodeOrAnEmptyToken() {
        // With WeChat absent, the callback gets an empty token at once.
        EventHandler.requestAuthorization(game, "onToken")
        assertEquals("onToken(\"\")", scripts.last())

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        EventHandler.requestAuthorization(game, "onToken")
        // Launching WXEntryActivity with the intent the request started plays WeChat's reply,
        // which is expected to pass a code to onToken.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The message shows the actual script on failure.
        assertTrue(scripts.last(), Regex("onToken\\(\"\\w+\"\\)").matches(scripts.last()))
    }
}
