/*
 * Implements that service interface as a client-side proxy over an IBinder. Each method builds a
 * request parcel and sends it under its own transaction code. It then reads the result from the
 * reply and recycles the reply parcel before returning.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends RemoteProxy implements AdvertisingIdService {

  AdvertisingIdServiceProxy(IBinder remote) {
    super(remote, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final boolean setOptOut(boolean optOut) throws RemoteException {
    Parcel p = obtainAndWriteInterfaceToken();
    ParcelUtil.writeBoolean(p, optOut);
    Parcel r = transactAndReadException(2, p);
    boolean rVal = ParcelUtil.readBoolean(r);
    // The reply is recycled only after its value is read, because a recycled parcel goes back to a
    // pool for reuse.
    r.recycle();
    return rVal;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel p = obtainAndWriteInterfaceToken();
    Parcel r = transactAndReadException(1, p);
    // readString may yield null if the service wrote a null string.
    String rVal = r.readString();
    r.recycle();
    return rVal;
  }

  @Override
  public final boolean isLimitAdTrackingEnabled() throws RemoteException {
    Parcel p = obtainAndWriteInterfaceToken();
    Parcel r = transactAndReadException(6, p);
    boolean rVal = ParcelUtil.readBoolean(r);
    r.recycle();
    return rVal;
  }
}
