// Stands in for Play services' AppIndexApi (a = view start, b = view end); nothing is reported.
package com.google.android.gms.a;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndexApi {

    AppIndexApi() {
    }

    /** View start. */
    public void a(GoogleApiClient client, a_2 action) {
    }

    /** View end. */
    public void b(GoogleApiClient client, a_2 action) {
    }
}
