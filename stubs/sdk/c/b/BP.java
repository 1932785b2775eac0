/*
 * Stand-in for the billing SDK's payment entry point (a billing service, not rebuilt here).
 * It charges nothing: every payment answers unpaid, with fail() on the main thread.
 */
package c.b;

import android.os.Handler;
import android.os.Looper;

public class BP {

    public static void pay(String name, String description, double price, boolean alipay, final PListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.fail(-1, "unpaid: billing is a stand-in");
            }
        });
    }
}
