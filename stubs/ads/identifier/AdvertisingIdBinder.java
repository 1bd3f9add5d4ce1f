package ads.identifier;

import android.os.Binder;
import android.os.Parcel;

/**
 * Stand-in for the remote advertising-id service (it can't be had): a Binder that checks the
 * interface token and answers getId (1), setOptOut (2) and isLimitAdTrackingEnabled (6) from its
 * own state.
 */
public class AdvertisingIdBinder extends Binder {
    static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private final String id;
    private boolean optOut;

    public AdvertisingIdBinder(String id) {
        this.id = id;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 1:
                reply.writeNoException();
                reply.writeString(id);
                return true;
            case 2:
                optOut = ParcelUtil.readBoolean(data);
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, optOut);
                return true;
            case 6:
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, optOut);
                return true;
            default:
                return false;
        }
    }
}
