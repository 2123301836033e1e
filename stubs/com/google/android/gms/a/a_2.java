// Stands in for Play services' app indexing Action (obfuscated com.google.android.gms.a.a, renamed
// a_2 by the decompiler); a(type, title, webUrl, appUri) builds one.
package com.google.android.gms.a;

import android.net.Uri;

public final class a_2 {

    private a_2() {
    }

    public static a_2 a(String type, String title, Uri webUrl, Uri appUri) {
        return new a_2();
    }
}
