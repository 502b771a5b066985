// Stand-in for the Baidu app-protection (加固) dispatcher, which cannot be had here. The protected method
// bodies live in its native library, which is not present, so no body runs: a void call does nothing and
// a boolean call answers false.
package com.baidu.protect.sdk;

public final class A6f9409a3e610b7ebcc698cc0970b3c2e9b6eafe8 {
    private A6f9409a3e610b7ebcc698cc0970b3c2e9b6eafe8() {
    }

    public static void v(int methodId, Object... args) {
    }

    public static boolean z(int methodId, Object... args) {
        return false;
    }
}
