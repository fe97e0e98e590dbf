/*
 * Holds the app's single XML resource ID, provider_paths, as a public static non-final int, in a
 * class that cannot be constructed from outside.
 */
package com.wellevo.j_style;

public final class R$xml {
    public static int provider_paths = 2131755008;

    private R$xml() {
    }
}
