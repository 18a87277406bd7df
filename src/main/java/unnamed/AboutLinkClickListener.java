/*
 * Opens one of two fixed web addresses in an Android viewer when a button of an AAboutUs dialog is
 * pressed, logging an analytics event first. The option given at construction picks the address.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelremex.littlestar.fragment.AAboutUs;

public class AboutLinkClickListener implements DialogInterface.OnClickListener {
    /**
     * Serves as the Context for analytics and starts the viewer activity.
     */
    final AAboutUs activity;
    private final int option;

    public AboutLinkClickListener(AAboutUs activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Uri uri;
        Intent intent;
        // Any exception is printed and swallowed, so a failed launch leaves the dialog press with
        // no visible effect. One example is ActivityNotFoundException when no app handles
        // ACTION_VIEW.
        try {
            // With no network nothing happens, and no analytics event is sent either.
            if (Utilities.isNetworkAvailable()) {
                // Only the value 1 selects the first address. 2, 0 or any other value takes the
                // else branch.
                if (option == 1) {
                    AnalyticsTracker.getInstance(this.activity).trackEvent("About us", "Screen viewed", "About Littlestar clicked", null);
                    uri = Uri.parse("http://events.publisher.example/littlestars");
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } else {
                    AnalyticsTracker.getInstance(this.activity).trackEvent("About us", "Screen viewed", "About Devworks clicked", null);
                    uri = Uri.parse("http://www.devworks.example");
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
