// Stand-in for the tanx (Alimama) exposure SDK's monitor interface (package `monitor` in this code): what reports an
// ad's exposure and click links, on the looper it names.
package monitor

import android.os.Looper
import callback.MonitorCallback
import com.tanx.exposer.achieve.AdMonitorType

interface MonitorListener {
    fun getLooper(): Looper?
    fun ifMonitor(type: Int, adToken: String?, url: String?, monitorType: AdMonitorType?, callback: MonitorCallback?)
    fun doMonitor(type: Int, adToken: String?, url: String?, monitorType: AdMonitorType?, callback: MonitorCallback?)
    fun doMonitorString(url: String?, monitorType: AdMonitorType?, callback: MonitorCallback?)
}
