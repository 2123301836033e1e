// Stand-in for com.google.android.gms.appindexing.AppIndexApi (Google Play services): start and end
// of a view; nothing is reported.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndexApi {

    AppIndexApi() {
    }

    public void start(GoogleApiClient client, Action action) {
    }

    public void end(GoogleApiClient client, Action action) {
    }
}
