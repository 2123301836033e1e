// Stand-in for com.google.android.gms.appindexing.Action (Google Play services): newAction(type,
// title, webUrl, appUri) builds one.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {

    private Action() {
    }

    public static Action newAction(String type, String title, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
