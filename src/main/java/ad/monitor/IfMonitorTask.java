package ad.monitor;

import com.tanx.exposer.achieve.AdMonitorType;

import callback.MonitorCallback;
import monitor.MonitorListener;

public class IfMonitorTask implements Runnable {
    public final MonitorCallback callback;
    public final MonitorDispatcher dispatcher;
    public final int type;
    public final String url;
    public final String adToken;
    public final AdMonitorType adMonitorType;

    public IfMonitorTask(MonitorDispatcher dispatcher, int type, String adToken, String url, AdMonitorType adMonitorType, MonitorCallback callback) {
        this.dispatcher = dispatcher;
        this.type = type;
        this.adToken = adToken;
        this.url = url;
        this.adMonitorType = adMonitorType;
        this.callback = callback;
    }

    @Override
    public void run() {
        MonitorListener delegate = this.dispatcher.delegate;
        if (delegate != null) {
            delegate.ifMonitor(this.type, this.adToken, this.url, this.adMonitorType, this.callback);
        }
    }
}
