// Stand-in for com.google.android.gms.appindexing.AppIndex (Google Play services): API is the API
// to build a client with, AppIndexApi the app index calls.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {

    public static final Api API = new Api();

    public static final AppIndexApi AppIndexApi = new AppIndexApi();
}
