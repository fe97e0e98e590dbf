/*
 * Gives int dimension resource identifiers to named spacing and text sizes, with no methods or
 * other state. A field's value is an identifier and not the size itself: dimen_20dp holds
 * 0x7f07008a, not 20. Names ending in dp belong to the dimen_ family and names ending in sp to the
 * text_size_ family. Both families share resource type 0x07 and are read directly as static
 * fields.
 */
package com.wellevo.library.common;

/**
 * Dimension resource IDs, all of type 0x07 in the 0xPPTTEEEE layout. Each field equals the
 * same-named field in com.wellevo.library.bluetooth.R$dimen. The fields are not final, so values
 * are read at run time and cannot be used as switch case labels or other compile-time constants.
 */
public final class R$dimen {
	/**
	 * Declaration order is ASCII order of the names, and entry numbers increase with it.
	 * dimen_01dp (0x0068) and dimen_05dp (0x0069) precede dimen_0dp (0x006a) because 1 and 5 sort
	 * before d.
	 */
	public static int dimen_01dp = 0x7f070068;
	public static int dimen_05dp = 0x7f070069;
	public static int dimen_0dp = 0x7f07006a;
	/**
	 * dimen_100dp and dimen_105dp come before dimen_10dp because 0 and 5 sort before d after the
	 * shared prefix. Neighbouring fields are therefore not in size order.
	 */
	public static int dimen_100dp = 0x7f07006b;
	public static int dimen_105dp = 0x7f07006c;
	public static int dimen_10dp = 0x7f07006d;
	public static int dimen_110dp = 0x7f07006e;
	public static int dimen_115dp = 0x7f07006f;
	public static int dimen_11dp = 0x7f070070;
	public static int dimen_120dp = 0x7f070071;
	public static int dimen_125dp = 0x7f070072;
	public static int dimen_12dp = 0x7f070073;
	public static int dimen_130dp = 0x7f070074;
	public static int dimen_135dp = 0x7f070075;
	public static int dimen_13dp = 0x7f070076;
	public static int dimen_140dp = 0x7f070077;
	public static int dimen_145dp = 0x7f070078;
	public static int dimen_14dp = 0x7f070079;
	public static int dimen_150dp = 0x7f07007a;
	public static int dimen_155dp = 0x7f07007b;
	public static int dimen_15dp = 0x7f07007c;
	public static int dimen_160dp = 0x7f07007d;
	public static int dimen_165dp = 0x7f07007e;
	public static int dimen_16dp = 0x7f07007f;
	public static int dimen_170dp = 0x7f070080;
	public static int dimen_175dp = 0x7f070081;
	public static int dimen_17dp = 0x7f070082;
	public static int dimen_180dp = 0x7f070083;
	public static int dimen_185dp = 0x7f070084;
	/**
	 * dimen_18dp is 0x0085, dimen_19dp is 0x0087 and dimen_1dp is 0x0088. The single-digit name
	 * lands at the end of its group because 9 sorts before d.
	 */
	public static int dimen_18dp = 0x7f070085;
	public static int dimen_190dp = 0x7f070086;
	public static int dimen_19dp = 0x7f070087;
	public static int dimen_1dp = 0x7f070088;
	public static int dimen_200dp = 0x7f070089;
	public static int dimen_20dp = 0x7f07008a;
	public static int dimen_21dp = 0x7f07008b;
	public static int dimen_22dp = 0x7f07008c;
	public static int dimen_23dp = 0x7f07008d;
	public static int dimen_24dp = 0x7f07008e;
	public static int dimen_25dp = 0x7f07008f;
	public static int dimen_26dp = 0x7f070090;
	public static int dimen_27dp = 0x7f070091;
	public static int dimen_28dp = 0x7f070092;
	public static int dimen_29dp = 0x7f070093;
	/**
	 * dimen_2dp (0x0094) follows dimen_29dp for the same reason, and each single-digit dimen_
	 * field sits after the last two-digit field that starts with its digit.
	 */
	public static int dimen_2dp = 0x7f070094;
	public static int dimen_300dp = 0x7f070095;
	public static int dimen_30dp = 0x7f070096;
	public static int dimen_31dp = 0x7f070097;
	public static int dimen_32dp = 0x7f070098;
	public static int dimen_33dp = 0x7f070099;
	public static int dimen_34dp = 0x7f07009a;
	public static int dimen_35dp = 0x7f07009b;
	public static int dimen_36dp = 0x7f07009c;
	public static int dimen_37dp = 0x7f07009d;
	public static int dimen_38dp = 0x7f07009e;
	public static int dimen_39dp = 0x7f07009f;
	public static int dimen_3dp = 0x7f0700a0;
	public static int dimen_400dp = 0x7f0700a1;
	public static int dimen_40dp = 0x7f0700a2;
	public static int dimen_41dp = 0x7f0700a3;
	public static int dimen_42dp = 0x7f0700a4;
	public static int dimen_43dp = 0x7f0700a5;
	public static int dimen_44dp = 0x7f0700a6;
	public static int dimen_45dp = 0x7f0700a7;
	public static int dimen_46dp = 0x7f0700a8;
	public static int dimen_47dp = 0x7f0700a9;
	public static int dimen_48dp = 0x7f0700aa;
	public static int dimen_49dp = 0x7f0700ab;
	public static int dimen_4dp = 0x7f0700ac;
	public static int dimen_500dp = 0x7f0700ad;
	public static int dimen_50dp = 0x7f0700ae;
	public static int dimen_51dp = 0x7f0700af;
	public static int dimen_52dp = 0x7f0700b0;
	public static int dimen_53dp = 0x7f0700b1;
	public static int dimen_54dp = 0x7f0700b2;
	public static int dimen_55dp = 0x7f0700b3;
	public static int dimen_56dp = 0x7f0700b4;
	public static int dimen_57dp = 0x7f0700b5;
	public static int dimen_58dp = 0x7f0700b6;
	public static int dimen_59dp = 0x7f0700b7;
	public static int dimen_5dp = 0x7f0700b8;
	public static int dimen_600dp = 0x7f0700b9;
	public static int dimen_60dp = 0x7f0700ba;
	public static int dimen_61dp = 0x7f0700bb;
	public static int dimen_62dp = 0x7f0700bc;
	public static int dimen_63dp = 0x7f0700bd;
	public static int dimen_64dp = 0x7f0700be;
	public static int dimen_65dp = 0x7f0700bf;
	public static int dimen_66dp = 0x7f0700c0;
	public static int dimen_67dp = 0x7f0700c1;
	public static int dimen_68dp = 0x7f0700c2;
	public static int dimen_69dp = 0x7f0700c3;
	public static int dimen_6dp = 0x7f0700c4;
	public static int dimen_70dp = 0x7f0700c5;
	public static int dimen_71dp = 0x7f0700c6;
	public static int dimen_72dp = 0x7f0700c7;
	public static int dimen_73dp = 0x7f0700c8;
	public static int dimen_74dp = 0x7f0700c9;
	public static int dimen_75dp = 0x7f0700ca;
	public static int dimen_76dp = 0x7f0700cb;
	public static int dimen_77dp = 0x7f0700cc;
	public static int dimen_78dp = 0x7f0700cd;
	public static int dimen_79dp = 0x7f0700ce;
	public static int dimen_7dp = 0x7f0700cf;
	public static int dimen_80dp = 0x7f0700d0;
	public static int dimen_81dp = 0x7f0700d1;
	public static int dimen_82dp = 0x7f0700d2;
	public static int dimen_83dp = 0x7f0700d3;
	public static int dimen_84dp = 0x7f0700d4;
	public static int dimen_85dp = 0x7f0700d5;
	public static int dimen_86dp = 0x7f0700d6;
	public static int dimen_87dp = 0x7f0700d7;
	public static int dimen_88dp = 0x7f0700d8;
	public static int dimen_89dp = 0x7f0700d9;
	public static int dimen_8dp = 0x7f0700da;
	public static int dimen_90dp = 0x7f0700db;
	public static int dimen_95dp = 0x7f0700dc;
	/**
	 * Closes the dimen_ block at 0x00dd. From 0x0068 up to here each entry number is used once,
	 * with no gaps, for 118 fields. The next field jumps to 0x011e.
	 */
	public static int dimen_9dp = 0x7f0700dd;
	/**
	 * The text_size_ numbers have gaps, for example 0x011f to 0x0121, 0x012b to 0x012d, and 0x0134
	 * to 0x0136. Adding an offset to one ID does not yield another size's ID.
	 */
	public static int text_size_10sp = 0x7f07011e;
	public static int text_size_11sp = 0x7f07011f;
	public static int text_size_12sp = 0x7f070121;
	public static int text_size_13sp = 0x7f070122;
	public static int text_size_14sp = 0x7f070124;
	public static int text_size_15sp = 0x7f070126;
	/**
	 * text_size_160sp (0x0129) precedes text_size_16sp (0x012a) because 0 sorts before s after
	 * text_size_16.
	 */
	public static int text_size_160sp = 0x7f070129;
	public static int text_size_16sp = 0x7f07012a;
	public static int text_size_17sp = 0x7f07012b;
	public static int text_size_18sp = 0x7f07012d;
	public static int text_size_19sp = 0x7f07012e;
	/**
	 * text_size_1sp (0x012f) follows text_size_19sp and precedes text_size_20sp, by the same
	 * character order.
	 */
	public static int text_size_1sp = 0x7f07012f;
	public static int text_size_20sp = 0x7f070131;
	public static int text_size_21sp = 0x7f070132;
	public static int text_size_22sp = 0x7f070133;
	public static int text_size_23sp = 0x7f070134;
	public static int text_size_24sp = 0x7f070136;
	public static int text_size_25sp = 0x7f070137;
	public static int text_size_26sp = 0x7f070138;
	public static int text_size_27sp = 0x7f070139;
	public static int text_size_28sp = 0x7f07013a;
	public static int text_size_29sp = 0x7f07013b;
	public static int text_size_2sp = 0x7f07013c;
	public static int text_size_30sp = 0x7f07013d;
	public static int text_size_31sp = 0x7f07013e;
	public static int text_size_32sp = 0x7f07013f;
	public static int text_size_33sp = 0x7f070140;
	public static int text_size_34sp = 0x7f070141;
	public static int text_size_35sp = 0x7f070142;
	public static int text_size_36sp = 0x7f070143;
	public static int text_size_37sp = 0x7f070144;
	public static int text_size_38sp = 0x7f070145;
	public static int text_size_39sp = 0x7f070146;
	public static int text_size_3sp = 0x7f070147;
	public static int text_size_40sp = 0x7f070148;
	public static int text_size_42sp = 0x7f070149;
	public static int text_size_44sp = 0x7f07014a;
	public static int text_size_46sp = 0x7f07014b;
	public static int text_size_48sp = 0x7f07014c;
	public static int text_size_4sp = 0x7f07014d;
	public static int text_size_50sp = 0x7f07014e;
	public static int text_size_5sp = 0x7f07014f;
	/**
	 * text_size_60sp is 0x0151 while text_size_5sp is 0x014f, so one entry number between them has
	 * no field here.
	 */
	public static int text_size_60sp = 0x7f070151;
	public static int text_size_6sp = 0x7f070152;
	public static int text_size_7sp = 0x7f070153;
	public static int text_size_8sp = 0x7f070154;
	public static int text_size_9sp = 0x7f070155;

	/**
	 * Only the static fields are used, so the constructor is private to prevent instances. Because
	 * the fields are public and non-final, they can be reassigned at run time without affecting
	 * the same-named field in the bluetooth package.
	 */
	private R$dimen() {
	}
}
