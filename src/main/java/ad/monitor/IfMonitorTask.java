package ad.monitor;

import com.tanx.exposer.achieve.AdMonitorType;

import callback.MonitorCallback;
import monitor.MonitorListener;

public class IfMonitorTask implements Runnable {
    public final MonitorCallback callback;
    public final MonitorDispatcher dispatcher;
    public final int id;
    public final String message;
    public final String tag;
    public final AdMonitorType type;

    public IfMonitorTask(MonitorDispatcher dispatcher, int id, String tag, String message, AdMonitorType type, MonitorCallback callback) {
        this.dispatcher = dispatcher;
        this.id = id;
        this.tag = tag;
        this.message = message;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        MonitorListener delegate = this.dispatcher.delegate;
        if (delegate != null) {
            delegate.ifMonitor(this.id, this.tag, this.message, this.type, this.callback);
        }
    }
}
