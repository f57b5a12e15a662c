package ad.monitor;

import com.tanx.exposer.achieve.AdMonitorType;

import callback.MonitorCallback;
import monitor.MonitorListener;

public class StringMonitorTask implements Runnable {
    public final MonitorCallback callback;
    public final MonitorDispatcher dispatcher;
    public final String text;
    public final AdMonitorType type;

    public StringMonitorTask(MonitorDispatcher dispatcher, String text, AdMonitorType type, MonitorCallback callback) {
        this.dispatcher = dispatcher;
        this.text = text;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        MonitorListener delegate = this.dispatcher.delegate;
        if (delegate != null) {
            delegate.doMonitorString(this.text, this.type, this.callback);
        }
    }
}
