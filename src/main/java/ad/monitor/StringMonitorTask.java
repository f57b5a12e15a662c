package ad.monitor;

import com.tanx.exposer.achieve.AdMonitorType;

import callback.MonitorCallback;
import monitor.MonitorListener;

public class StringMonitorTask implements Runnable {
    public final MonitorCallback callback;
    public final MonitorDispatcher dispatcher;
    public final String url;
    public final AdMonitorType adMonitorType;

    public StringMonitorTask(MonitorDispatcher dispatcher, String url, AdMonitorType adMonitorType, MonitorCallback callback) {
        this.dispatcher = dispatcher;
        this.url = url;
        this.adMonitorType = adMonitorType;
        this.callback = callback;
    }

    @Override
    public void run() {
        MonitorListener delegate = this.dispatcher.delegate;
        if (delegate != null) {
            delegate.doMonitorString(this.url, this.adMonitorType, this.callback);
        }
    }
}
