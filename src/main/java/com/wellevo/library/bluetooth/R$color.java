/*
 * Maps color names, including stepped black and white shades, to int resource identifiers; the
 * class has no behavior, so callers only read its static fields.
 */
package com.wellevo.library.bluetooth;

/**
 * Color resource IDs in the 0xPPTTEEEE layout: 0x7f060022 is package 0x7f, type 0x06, entry
 * 0x0022. Each field equals the same-named field in com.wellevo.library.common.R$color. The fields
 * are not final, so they are read at run time and cannot be switch case labels.
 */
public final class R$color {
	/**
	 * Fields run in ASCII name order rather than numeric order: black5 (entry 0x002b) sits between
	 * black45 and black50, because 4 sorts before 5 and the shorter name sorts first.
	 */
	public static int black = 0x7f060022;
	public static int black10 = 0x7f060023;
	public static int black15 = 0x7f060024;
	public static int black20 = 0x7f060025;
	public static int black25 = 0x7f060026;
	public static int black30 = 0x7f060027;
	public static int black35 = 0x7f060028;
	public static int black40 = 0x7f060029;
	public static int black45 = 0x7f06002a;
	public static int black5 = 0x7f06002b;
	public static int black50 = 0x7f06002c;
	public static int black55 = 0x7f06002d;
	public static int black60 = 0x7f06002e;
	public static int black65 = 0x7f06002f;
	public static int black70 = 0x7f060030;
	public static int black75 = 0x7f060031;
	public static int black80 = 0x7f060032;
	public static int black85 = 0x7f060033;
	public static int black90 = 0x7f060034;
	public static int black95 = 0x7f060035;
	/**
	 * Entry numbers jump from 0x0036 here to 0x005a at gold, so an ID cannot be found by adding an
	 * offset to a neighbour.
	 */
	public static int blue = 0x7f060036;
	public static int gold = 0x7f06005a;
	public static int gray = 0x7f06005d;
	public static int green = 0x7f06005e;
	public static int orange = 0x7f060077;
	public static int panda = 0x7f06007c;
	public static int pink = 0x7f06007d;
	public static int purple = 0x7f060086;
	public static int red = 0x7f060087;
	public static int transparent = 0x7f0600a3;
	/**
	 * The white shades follow the same ASCII order as the black ones: white5 (0x00ae) comes after
	 * white45 and before white50.
	 */
	public static int white = 0x7f0600a5;
	public static int white10 = 0x7f0600a6;
	public static int white15 = 0x7f0600a7;
	public static int white20 = 0x7f0600a8;
	public static int white25 = 0x7f0600a9;
	public static int white30 = 0x7f0600aa;
	public static int white35 = 0x7f0600ab;
	public static int white40 = 0x7f0600ac;
	public static int white45 = 0x7f0600ad;
	public static int white5 = 0x7f0600ae;
	public static int white50 = 0x7f0600af;
	public static int white55 = 0x7f0600b0;
	public static int white60 = 0x7f0600b1;
	public static int white65 = 0x7f0600b2;
	public static int white70 = 0x7f0600b3;
	public static int white75 = 0x7f0600b4;
	public static int white80 = 0x7f0600b5;
	public static int white85 = 0x7f0600b6;
	public static int white90 = 0x7f0600b7;
	public static int white95 = 0x7f0600b8;
	public static int yellow = 0x7f0600ba;

	/**
	 * The private constructor blocks instantiation, since only the static fields are used.
	 */
	private R$color() {
	}
}
