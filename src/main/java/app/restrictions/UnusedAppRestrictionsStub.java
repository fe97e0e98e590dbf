/*
 * Receives Binder calls for IRestrictionsService and passes callbacks on to an
 * UnusedAppRestrictionsBackportService. The constructor attaches this object under the descriptor,
 * so callers in the same process get it back directly. onTransact answers the interface query with
 * the descriptor. For code 1 it reads a callback binder, wraps it, and hands it to service.a.
 */
package app.restrictions;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.UnusedAppRestrictionsBackportService;

import aidl.IRestrictionsService;
import aidl.RestrictionsCallback;
import aidl.RestrictionsCallbackProxy;

public final class UnusedAppRestrictionsStub extends Binder implements IRestrictionsService {
    public final UnusedAppRestrictionsBackportService service;

    public UnusedAppRestrictionsStub(UnusedAppRestrictionsBackportService service) {
        this.service = service;
        attachInterface(this, IRestrictionsService.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        RestrictionsCallback callback;

        // Codes from 1 to 0xFFFFFF are user transactions and must carry this interface's token.
        // Otherwise enforceInterface throws.
        if (code >= 1 && code <= 0xFFFFFF) {
            parcel.enforceInterface(IRestrictionsService.DESCRIPTOR);
        }

        if (code == 1598968902) {
            reply.writeString(IRestrictionsService.DESCRIPTOR);
            return true;
        }

        if (code == 1) {
            IBinder binder = parcel.readStrongBinder();
            // A null binder yields no callback, so the service is not called, but the transaction
            // still reports success.
            if (binder == null) {
                callback = null;
            } else {
                // A same-process binder returns its local RestrictionsCallback. Any other binder
                // is wrapped in a RestrictionsCallbackProxy so calls go across Binder.
                IInterface iface = binder.queryLocalInterface(RestrictionsCallback.DESCRIPTOR);
                if (iface != null && iface instanceof RestrictionsCallback) {
                    callback = (RestrictionsCallback) iface;
                } else {
                    callback = new RestrictionsCallbackProxy(binder);
                }
            }

            if (callback != null) {
                service.a(callback);
            }
            return true;
        }

        // Unknown codes fall back to the default Binder handling.
        return super.onTransact(code, parcel, reply, flags);
    }
}
