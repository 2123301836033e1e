// Stand-in for a type of an http library (obfuscated as com.a.a.b_2). Only a field's type: MainActivity
// declares one and never uses it.
package com.a.a;

public class b_2 {
}
