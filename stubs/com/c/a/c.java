// Stand-in for com.c.a.c, a request queue of an http library whose real name its use does not show.
// The app creates and starts one but never adds requests to it, so it holds nothing and does nothing.
package com.c.a;

public class c {
    public c() {
    }

    /** Starts the queue. */
    public void a() {
    }
}
