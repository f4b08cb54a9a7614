/*
 * Server side of ICyberPay: an implementation extends this Binder and supplies pay and the two
 * callback methods. asInterface gives callers either the local object or an ICyberPay$Stub$Proxy,
 * and onTransact unpacks each incoming transaction code into the matching method call.
 */
package com.lanvelix.cyberpay.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ICyberPay$Stub extends Binder implements ICyberPay {

    public ICyberPay$Stub() {
        // Registering the descriptor here lets queryLocalInterface in asInterface find this object
        // when caller and implementation share a process.
        this.attachInterface(this, "com.lanvelix.cyberpay.aidl.ICyberPay");
    }

    public static ICyberPay asInterface(IBinder iBinder) {
        ICyberPay cyberPay;
        if (iBinder == null) {
            cyberPay = null;
        } else {
            // In the same process the object is returned directly, so calls skip parceling;
            // otherwise the binder is wrapped in a proxy, and a null binder gives null.
            IInterface localInterface = iBinder.queryLocalInterface("com.lanvelix.cyberpay.aidl.ICyberPay");
            if (localInterface != null && localInterface instanceof ICyberPay) {
                cyberPay = (ICyberPay) localInterface;
            } else {
                cyberPay = new ICyberPay$Stub$Proxy(iBinder);
            }
        }

        return cyberPay;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch (code) {
            case 1:
                // enforceInterface checks the token written by the proxy's writeInterfaceToken and
                // throws SecurityException on a mismatch; writeNoException lets the proxy's
                // readException return normally.
                data.enforceInterface("com.lanvelix.cyberpay.aidl.ICyberPay");
                String payInfo = data.readString();
                this.pay(payInfo);
                reply.writeNoException();
                break;
            case 2:
                data.enforceInterface("com.lanvelix.cyberpay.aidl.ICyberPay");
                ICyberPayRegister registered = ICyberPayRegister$Stub.asInterface(data.readStrongBinder());
                this.registerCallBack(registered);
                reply.writeNoException();
                break;
            case 3:
                data.enforceInterface("com.lanvelix.cyberpay.aidl.ICyberPay");
                ICyberPayRegister unregistered = ICyberPayRegister$Stub.asInterface(data.readStrongBinder());
                this.unregisterCallBack(unregistered);
                reply.writeNoException();
                break;
            case 1598968902:
                // interface descriptor query
                reply.writeString("com.lanvelix.cyberpay.aidl.ICyberPay");
                break;
            default:
                handled = super.onTransact(code, data, reply, flags);
        }

        return handled;
    }
}
