/*
 * Stand-in for an ad network (not rebuilt here): shows a small dialog that says it is an ad.
 */
package ad;

import android.app.Activity;
import android.app.AlertDialog;

public class PlaceholderAd {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage("This is an ad (a placeholder for the ad network).")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
