/*
 * Callback interface through which the payment service reports a payEnd result string.
 */
package com.lanvelix.cyberpay.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICyberPayRegister extends IInterface {
    void payEnd(String result) throws RemoteException;
}
