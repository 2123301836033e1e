// Stands in for Play services' GoogleApiClient (d() connect, e() disconnect); no Google services
// are reached.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    GoogleApiClient() {
    }

    /** Connect. */
    public void d() {
    }

    /** Disconnect. */
    public void e() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder a(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
