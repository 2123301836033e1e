// Stands in for Play services' app indexing entry point (obfuscated com.google.android.gms.a.d):
// a is the API to build a client with, c the app index calls.
package com.google.android.gms.a;

import com.google.android.gms.common.api.Api;

public final class d {

    public static final Api a = new Api();

    public static final AppIndexApi c = new AppIndexApi();
}
