/*
 * Client side of the ICyberPay binder interface. Each call writes the interface token and its
 * argument into a fresh Parcel. It then sends the parcel with transaction code 1 for pay, 2 for
 * registerCallBack or 3 for unregisterCallBack, and flags 0 make it a two-way call that waits for
 * the reply. These codes must match ICyberPay$Stub.onTransact.
 */
package com.lanvelix.cyberpay.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ICyberPay$Stub$Proxy implements ICyberPay {
    private IBinder remote;

    ICyberPay$Stub$Proxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public String getInterfaceDescriptor() {
        return "com.lanvelix.cyberpay.aidl.ICyberPay";
    }

    @Override
    public void pay(String payInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.lanvelix.cyberpay.aidl.ICyberPay");
            data.writeString(payInfo);
            this.remote.transact(1, data, reply, 0);
            // readException rethrows an exception reported by the remote side; the finally block
            // recycles both parcels even when transact or readException throws.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public void registerCallBack(ICyberPayRegister callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.lanvelix.cyberpay.aidl.ICyberPay");
            IBinder binder;
            // A null callback is sent as a null binder, which the receiving stub's asInterface
            // turns back into null.
            if (callback != null) {
                binder = callback.asBinder();
            } else {
                binder = null;
            }

            data.writeStrongBinder(binder);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public void unregisterCallBack(ICyberPayRegister callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.lanvelix.cyberpay.aidl.ICyberPay");
            IBinder binder;
            if (callback != null) {
                binder = callback.asBinder();
            } else {
                binder = null;
            }

            data.writeStrongBinder(binder);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }
}
