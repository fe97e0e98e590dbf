/*
 * Integer resource identifiers for the library's named colors, read as static fields wherever a
 * color resource is looked up by name.
 */
package com.wellevo.library.scan;

public final class R$color {

  /**
   * Private constructor: the class is only a holder of static fields.
   */
  private R$color() { }

  /**
   * The blackN entries are sorted by name as text, so black5 falls after black45 while its ID is
   * still one higher.
   */
  public static int black = 2131099682;

  public static int black10 = 2131099683;

  public static int black15 = 2131099684;

  public static int black20 = 2131099685;

  public static int black25 = 2131099686;

  public static int black30 = 2131099687;

  public static int black35 = 2131099688;

  public static int black40 = 2131099689;

  public static int black45 = 2131099690;

  public static int black5 = 2131099691;

  public static int black50 = 2131099692;

  public static int black55 = 2131099693;

  public static int black60 = 2131099694;

  public static int black65 = 2131099695;

  public static int black70 = 2131099696;

  public static int black75 = 2131099697;

  public static int black80 = 2131099698;

  public static int black85 = 2131099699;

  public static int black90 = 2131099700;

  public static int black95 = 2131099701;

  /**
   * IDs jump between neighbouring names here and later, so no value can be computed from another;
   * each must be read from its field.
   */
  public static int blue = 2131099702;

  public static int gold = 2131099738;

  public static int gray = 2131099741;

  public static int green = 2131099742;

  public static int orange = 2131099767;

  public static int panda = 2131099772;

  public static int pink = 2131099773;

  public static int purple = 2131099782;

  public static int red = 2131099783;

  public static int transparent = 2131099811;

  public static int white = 2131099813;

  /**
   * The whiteN series mirrors the black one, with the same suffixes sorted as text and IDs rising
   * by one.
   */
  public static int white10 = 2131099814;

  public static int white15 = 2131099815;

  public static int white20 = 2131099816;

  public static int white25 = 2131099817;

  public static int white30 = 2131099818;

  public static int white35 = 2131099819;

  public static int white40 = 2131099820;

  public static int white45 = 2131099821;

  public static int white5 = 2131099822;

  public static int white50 = 2131099823;

  public static int white55 = 2131099824;

  public static int white60 = 2131099825;

  public static int white65 = 2131099826;

  public static int white70 = 2131099827;

  public static int white75 = 2131099828;

  public static int white80 = 2131099829;

  public static int white85 = 2131099830;

  public static int white90 = 2131099831;

  public static int white95 = 2131099832;

  /**
   * yellow is the last and highest ID in the list.
   */
  public static int yellow = 2131099834;
}
