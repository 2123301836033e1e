// Stand-in for the support library's activity base (obfuscated name ah); the same as the stand-in e.
package android.support.v7.a;

public class ah extends e {
}
