/*
 * Client side of ICyberPayRegister. payEnd writes the interface token and the result string, then
 * sends transaction code 1 as a two-way call. It rethrows any remote exception through
 * readException and recycles both parcels in every case.
 */
package com.lanvelix.cyberpay.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ICyberPayRegister$Stub$Proxy implements ICyberPayRegister {
    private IBinder remote;

    ICyberPayRegister$Stub$Proxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public String getInterfaceDescriptor() {
        return "com.lanvelix.cyberpay.aidl.ICyberPayRegister";
    }

    @Override
    public void payEnd(String result) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.lanvelix.cyberpay.aidl.ICyberPayRegister");
            data.writeString(result);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }
}
