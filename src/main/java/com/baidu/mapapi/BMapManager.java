/*
 * Manages the map engine's lifetime for one application. The constructor accepts only an
 * Application context. init creates the engine and registers one handler for engine messages 2000
 * and 2010. It also registers a receiver for connectivity and Wi-Fi changes, starts the engine and
 * runs a PermissionCheck with this object as the result listener. Each check result comes back
 * through onGetPermissionCheckResult, which posts it to the same handler as message 2012, and
 * handleEngineMessage turns these messages into calls on the static MKGeneralListener. destroy
 * undoes init and clears the listener, receiver and context.
 */
package com.baidu.mapapi;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.mapapi.utils.PermissionCheck;
import com.baidu.mapapi.utils.PermissionCheck$a;
import com.baidu.mapapi.utils.PermissionCheck$b;
import com.baidu.platform.comapi.a_2;
import com.baidu.platform.comapi.d.c;

public class BMapManager implements PermissionCheck$b {
    /**
     * Static, so every instance shares it: a later init replaces it and any destroy clears it for
     * all.
     */
    static MKGeneralListener listener = null;
    private a_2 engine = null;
    private Handler handler = null;
    private Context context = null;
    private String appLabel = null;
    /**
     * Set the first time a -200 or -300 result reaches handleEngineMessage and never cleared here,
     * so onGetNetworkState(2) fires at most once per instance for those codes.
     */
    private boolean networkErrorReported = false;
    private b networkReceiver = null;
    private boolean receiverRegistered = false;

    static {
        // Runs when the class loads; if the native library is missing, System.loadLibrary throws
        // UnsatisfiedLinkError and the class can't be used.
        System.loadLibrary("BaiduMapSDK_v2_3_5");
    }

    public BMapManager(Context context) {
        // Any other Context, such as an Activity, is rejected with IllegalArgumentException.
        if (context instanceof Application) {
            this.context = context;
            this.networkReceiver = new b();
            return;
        }
        throw new IllegalArgumentException("BMapManager is a Globle object , context should be a Application context");
    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        if (this.context != null && this.networkReceiver != null) {
            this.context.registerReceiver(this.networkReceiver, filter);
            this.receiverRegistered = true;
        }

    }

    private void unregisterNetworkReceiver() {
        if (this.receiverRegistered && this.networkReceiver != null && this.context != null) {
            this.context.unregisterReceiver(this.networkReceiver);
        }

    }

    public void destroy() {
        // The engine is stopped first. The handler is then removed from messages 2000 and 2010 and
        // nulled, so a late permission result posts nothing. The engine's c() runs only after the
        // receiver is unregistered.
        this.stop();
        if (this.handler != null) {
            com.baidu.platform.comjni.engine.a.b(2000, this.handler);
            com.baidu.platform.comjni.engine.a.b(2010, this.handler);
            this.handler = null;
        }

        PermissionCheck.destory();
        this.unregisterNetworkReceiver();
        if (this.engine != null) {
            this.engine.c();
        }
        listener = null;
        this.networkReceiver = null;
        this.context = null;
    }

    public Context getContext() {
        return this.context;
    }

    public void handleEngineMessage(Message msg) {
        if (this.engine != null) {
            a_2 currentEngine = this.engine;
            // Nothing happens unless an engine exists and the static flag a_2.a_3 is set.
            if (a_2.a_3) {
                // For message 2010, arg2 values 1 and 4 rerun PermissionCheck.check(); 2, 3 and
                // others are ignored.
                if (msg.what == 2010) {
                    switch(msg.arg2) {
                        case 1:
                        case 4:
                            PermissionCheck.check();
                            break;
                        case 2:
                        case 3:
                        default:
                            break;
                    }
                } else if (msg.what == 2012) {
                    if (listener != null) {
                        listener.onGetPermissionState(msg.arg2);
                    }

                    // For example, a check result with a = -200 arrives here as arg1 -200 and
                    // reports network state 2.
                    switch(msg.arg1) {
                        case -300:
                        case -200:
                            if (!this.networkErrorReported && listener != null) {
                                this.networkErrorReported = true;
                                listener.onGetNetworkState(2);
                            }
                            break;
                        case -100:
                        case 0:
                        default:
                            break;
                    }
                } else {
                    // Any other message code reports from arg2: 3 gives network state 3, while 2,
                    // 404 or 5 give state 2.
                    if (msg.arg2 == 3 && listener != null) {
                        listener.onGetNetworkState(3);
                    }

                    if ((msg.arg2 == 2 || msg.arg2 == 404 || msg.arg2 == 5) && listener != null) {
                        listener.onGetNetworkState(2);
                    }
                }
            }

        }
    }

    public boolean init(String key, MKGeneralListener generallistener) {
        boolean result = false;

        try {
            this.appLabel = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).applicationInfo.loadLabel(this.context.getPackageManager()).toString();
        } catch (Exception e) {
            this.appLabel = null;
        }

        if (this.engine == null) {
            this.engine = new a_2();
        }

        listener = generallistener;
        this.handler = new a(this);
        com.baidu.platform.comjni.engine.a.a(2000, this.handler);
        com.baidu.platform.comjni.engine.a.a(2010, this.handler);
        // Everything after this needs engine.a(context) to return true; otherwise init returns
        // false with the listener and handler already registered.
        if (this.engine.a(this.context)) {
            com.baidu.platform.comapi.d.a.a(this.context);
            this.registerNetworkReceiver();
            this.start();
            PermissionCheck.init(this.context, key, this.appLabel, com.baidu.mapapi.utils.a.a(this.context));
            PermissionCheck.setPermissionCheckResultListener(this);
            result = PermissionCheck.check();
        }

        return result;
    }

    @Override
    public void onGetPermissionCheckResult(PermissionCheck$a checkResult) {
        if (checkResult != null) {
            if (this.handler != null) {
                // Sends checkResult.a as arg1 and checkResult.b as arg2, which handleEngineMessage
                // reads for message 2012.
                Message.obtain(this.handler, 2012, checkResult.a, checkResult.b, (Object)null).sendToTarget();
            }

            switch(checkResult.a) {
                case 0:
                    c.a("" + checkResult.c, "" + checkResult.d);
                    break;
                case 1:
                default:
                    break;
                case -1:
                    Log.e("baidumapsdk", "Authentication Error,status: " + checkResult.b + " message: " + checkResult.e);
            }
        }

    }

    public boolean start() {
        return this.engine.a();
    }

    public boolean stop() {
        return this.engine != null ? this.engine.b() : false;
    }
}
