/*
 * Declares the three calls a client can make on an advertising ID service over an Android binder.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {

  boolean setOptOut(boolean optOut) throws RemoteException;

  String getId() throws RemoteException;

  boolean isLimitAdTrackingEnabled() throws RemoteException;

}
