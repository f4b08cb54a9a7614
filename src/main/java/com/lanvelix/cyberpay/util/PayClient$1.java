/*
 * Connection callbacks for a bound ICyberPay service: on connect the binder becomes an ICyberPay
 * proxy stored on the client, and on disconnect that reference is cleared.
 */
package com.lanvelix.cyberpay.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lanvelix.cyberpay.aidl.ICyberPay;

class PayClient$1
  implements ServiceConnection
{
  final PayClient a;

  PayClient$1(PayClient client)
  {
    this.a = client;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder)
  {
    synchronized (this.a.a)
    {
      this.a.b = com.lanvelix.cyberpay.aidl.ICyberPay$Stub.asInterface(binder);
      // Wakes one thread waiting on the same monitor that was locked above.
      this.a.a.notify();
      return;
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    this.a.b = null;
  }
}
