// Stand-in for a request queue of an http library (obfuscated as com.c.a.c). The app creates and
// starts one but never adds requests to it, so it holds nothing and does nothing.
package com.c.a;

public class c {
    public c() {
    }

    /** Starts the queue. */
    public void a() {
    }
}
