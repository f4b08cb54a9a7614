package com.lanvelix.cyberpay.util;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.lanvelix.cyberpay.aidl.ICyberPay;
import com.lanvelix.cyberpay.aidl.ICyberPayRegister;

/**
 * Client of the pay service. It binds the service (action "com.lanvelix.cyberpay.aidl.ICyberPay"
 * in this app), waits on its lock until PayClient$1 hands over the binder, then registers the
 * callback and pays. The binder arrives on the main thread, so pay is called from another one.
 */
public class PayClient {
    // Lock PayClient$1 notifies once the binder is stored in b.
    final Object a = new Object();
    /**
     * Read under lock a; it stays null until the service connection hands over the binder.
     */
    ICyberPay b;
    private final Context context;
    private final PayClient$1 connection = new PayClient$1(this);

    public PayClient(Context context) {
        // The application context keeps the binding from being tied to the calling activity's
        // lifetime.
        this.context = context.getApplicationContext();
    }

    /**
     * Sends payInfo to the pay service; its answer reaches callback.payEnd. Returns false when the
     * service cannot be bound or does not answer within the timeout.
     */
    public boolean pay(String payInfo, ICyberPayRegister callback) throws RemoteException, InterruptedException {
        ICyberPay service;
        synchronized (this.a) {
            if (this.b == null) {
                Intent intent = new Intent(ICyberPay.class.getName());
                // Makes the intent explicit; bindService rejects implicit service intents on
                // Android 5.0 and later.
                intent.setPackage(this.context.getPackageName());
                if (!this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
                    return false;
                }
                // Checked again because the binder may already have arrived before the wait
                // starts.
                if (this.b == null) {
                    // wait releases lock a so the binder can be stored; after 10 s b may still be
                    // null.
                    this.a.wait(10000);
                }
            }
            service = this.b;
        }
        if (service == null) {
            return false;
        }
        // The callback is registered before pay so the answer cannot arrive with no callback set.
        service.registerCallBack(callback);
        service.pay(payInfo);
        return true;
    }
}
