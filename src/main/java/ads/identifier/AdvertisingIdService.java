package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Every method throws RemoteException because each call crosses a Binder process boundary.
 */
public abstract interface AdvertisingIdService extends IInterface {

  public abstract boolean setOptOut(boolean optOut) throws RemoteException;

  public abstract String getId() throws RemoteException;

  public abstract boolean isLimitAdTrackingEnabled() throws RemoteException;

}
