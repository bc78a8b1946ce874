// Stand-in for kotlinx.coroutines' Symbol, which the shrinker placed in this package: a named marker object.
package com.google.gson.internal;

public class e_2 {
}
