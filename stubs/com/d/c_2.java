// Plain stand-in for the RevMob ads SDK (an ad service that can't be had here): its listener
// class, with the callbacks RevMobSource overrides. Lets RevMobSource run.
package com.d;

/**
 * Ad callbacks, all no-ops until overridden: a() session started, a(String) session failed,
 * b(String) ad not received, c() ad loaded, d() ad displayed, e() ad dismissed, f() ad clicked.
 */
public class c_2 {

    public void a() {
    }

    public void a(String error) {
    }

    public void b(String error) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
