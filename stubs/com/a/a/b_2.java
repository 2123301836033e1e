// Stand-in for com.a.a.b_2, a type of an http library whose real name its use does not show. Only a
// field's type: MainActivity declares one and never uses it.
package com.a.a;

public class b_2 {
}
