/*
 * Robolectric tests of the advertising-id proxy against an in-process binder. The proxy must
 * return the service's id and opt-out state, a call made with another interface token must be
 * refused, and an exception the service writes into its reply must be rethrown.
 */
package ads.identifier;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceProxyTest {

    @Test
    public void asksTheServiceForIdAndOptOutOverTheBinder() throws Exception {
        AdvertisingIdBinder service = new AdvertisingIdBinder("id-42");
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(service);
        assertSame(service, proxy.asBinder());
        assertEquals("id-42", proxy.getId());
        assertFalse(proxy.isLimitAdTrackingEnabled());
        // setOptOut is expected to return the new state, and the next isLimitAdTrackingEnabled
        // call must read that state back.
        assertTrue(proxy.setOptOut(true));
        assertTrue(proxy.isLimitAdTrackingEnabled());
        assertFalse(proxy.setOptOut(false));
        assertFalse(proxy.isLimitAdTrackingEnabled());
    }

    @Test(expected = SecurityException.class)
    public void serviceRefusesAnotherInterfaceToken() throws Exception {
        // An anonymous RemoteProxy writes a foreign interface token, and the service must answer
        // with a SecurityException.
        new RemoteProxy(new AdvertisingIdBinder("id"), "other.Interface") {
            void call() throws Exception {
                transactAndReadException(1, obtainAndWriteInterfaceToken());
            }
        }.call();
    }

    @Test
    public void remoteExceptionInTheReplyIsThrown() {
        Binder failing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Writes the exception into the reply parcel, so the proxy has to read it back and
                // rethrow it with its message.
                reply.writeException(new IllegalStateException("service down"));
                return true;
            }
        };
        try {
            new AdvertisingIdServiceProxy(failing).getId();
        } catch (Exception e) {
            assertEquals("service down", e.getMessage());
            return;
        }
        // Reached only when getId returns normally; it sits after the try, so the catch never sees
        // it.
        throw new AssertionError("no exception");
    }
}
