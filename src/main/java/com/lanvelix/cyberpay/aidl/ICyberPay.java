/*
 * Binder interface for a payment service: send payment info, and register or unregister an
 * ICyberPayRegister callback.
 */
package com.lanvelix.cyberpay.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICyberPay extends IInterface {
    void pay(String payInfo) throws RemoteException;

    void registerCallBack(ICyberPayRegister callback) throws RemoteException;

    void unregisterCallBack(ICyberPayRegister callback) throws RemoteException;
}
