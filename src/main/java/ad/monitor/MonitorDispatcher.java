package ad.monitor;

import android.os.Handler;
import android.os.Looper;

import com.tanx.exposer.achieve.AdMonitorType;

import callback.MonitorCallback;
import monitor.MonitorListener;

public class MonitorDispatcher implements MonitorListener {
    public MonitorListener delegate;
    public Handler handler;

    // Lazily created on the delegate's looper, or the caller's looper if none is available
    public final synchronized Handler getHandler() {
        if (this.handler == null) {
            this.handler = new Handler(getLooper());
        }
        return this.handler;
    }

    @Override
    public Looper getLooper() {
        MonitorListener monitorListener = this.delegate;
        return (monitorListener == null || monitorListener.getLooper() == null) ? Looper.myLooper() : this.delegate.getLooper();
    }

    @Override
    public void ifMonitor(int type, String adToken, String url, AdMonitorType adMonitorType, MonitorCallback callback) {
        if (this.delegate != null) {
            getHandler().post(new IfMonitorTask(this, type, adToken, url, adMonitorType, callback));
        }
    }

    @Override
    public void doMonitor(int type, String adToken, String url, AdMonitorType adMonitorType, MonitorCallback callback) {
        if (this.delegate != null) {
            getHandler().post(new DoMonitorTask(this, type, adToken, url, adMonitorType, callback));
        }
    }

    @Override
    public void doMonitorString(String url, AdMonitorType type, MonitorCallback callback) {
        if (this.delegate != null) {
            getHandler().post(new StringMonitorTask(this, url, type, callback));
        }
    }
}
