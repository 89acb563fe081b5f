// Stand-in for the store's billing service interface: no store runs here.
package billingservice;

import android.os.IBinder;

public interface BillingService {
    abstract class Stub {
        public static BillingService asInterface(IBinder binder) {
            return binder == null ? null : new BillingService() {
            };
        }
    }
}
