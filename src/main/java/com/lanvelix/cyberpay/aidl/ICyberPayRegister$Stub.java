/*
 * Server side of the payEnd callback: an implementation extends this Binder, and the object passed
 * to registerCallBack travels as its binder. asInterface returns the local object in the same
 * process, a proxy otherwise, and null for a null binder. onTransact maps code 1 to payEnd.
 */
package com.lanvelix.cyberpay.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ICyberPayRegister$Stub extends Binder implements ICyberPayRegister {

    public ICyberPayRegister$Stub() {
        this.attachInterface(this, "com.lanvelix.cyberpay.aidl.ICyberPayRegister");
    }

    public static ICyberPayRegister asInterface(IBinder iBinder) {
        ICyberPayRegister register;
        if (iBinder == null) {
            register = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.lanvelix.cyberpay.aidl.ICyberPayRegister");
            if (localInterface != null && localInterface instanceof ICyberPayRegister) {
                register = (ICyberPayRegister) localInterface;
            } else {
                register = new ICyberPayRegister$Stub$Proxy(iBinder);
            }
        }

        return register;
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
                // The token must match the proxy's descriptor or enforceInterface throws
                // SecurityException; writeNoException is what the proxy's readException expects on
                // success.
                data.enforceInterface("com.lanvelix.cyberpay.aidl.ICyberPayRegister");
                String result = data.readString();
                this.payEnd(result);
                reply.writeNoException();
                break;
            case 1598968902:
                // interface descriptor query
                reply.writeString("com.lanvelix.cyberpay.aidl.ICyberPayRegister");
                break;
            default:
                // Unknown codes fall to Binder.onTransact, whose return value tells the caller
                // whether the code was handled.
                handled = super.onTransact(code, data, reply, flags);
        }

        return handled;
    }
}
