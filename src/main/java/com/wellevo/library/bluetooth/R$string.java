/*
 * Holds one string resource ID, app_name, in a non-instantiable class.
 */
package com.wellevo.library.bluetooth;

public final class R$string {
	public static int app_name = 0x7f0d0034;

	private R$string() {
	}
}
