/*
 * Holds the notification_icon drawable resource ID in a non-instantiable class.
 */
package com.wellevo.library.bluetooth;

public final class R$drawable {
	public static int notification_icon = 0x7f0800f2;

	private R$drawable() {
	}
}
