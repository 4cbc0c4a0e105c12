/* Stand-in for the secure keys store: it holds no keys. */
package com.u.securekeys;

/** Key lookup that has no keys. */
public final class SecureEnvironment {

    private SecureEnvironment() {
    }

    /** Always returns "". */
    public static String getString(String key) {
        return "";
    }
}
