/*
 * Integer resource identifiers for the library's dimension values: dimen_Ndp spacing sizes,
 * followed by text_size_Nsp font sizes. Each field is read by name wherever a dimension resource
 * is needed. The field value is an ID, not a pixel or dp amount.
 */
package com.wellevo.library.scan;

public final class R$dimen {

  /**
   * Private constructor keeps this a static-only holder.
   */
  private R$dimen() { }

  // 尺寸
  public static int dimen_01dp = 2131165288;

  /**
   * Names are sorted as text, not by size, so dimen_100dp sits before dimen_10dp and IDs rise by
   * one down the list.
   */
  public static int dimen_05dp = 2131165289;

  public static int dimen_0dp = 2131165290;

  public static int dimen_100dp = 2131165291;

  public static int dimen_105dp = 2131165292;

  /**
   * Following the text sort, dimen_10dp comes after dimen_105dp and before dimen_110dp, so reading
   * sizes in order means jumping around the list.
   */
  public static int dimen_10dp = 2131165293;

  public static int dimen_110dp = 2131165294;

  public static int dimen_115dp = 2131165295;

  public static int dimen_11dp = 2131165296;

  public static int dimen_120dp = 2131165297;

  public static int dimen_125dp = 2131165298;

  public static int dimen_12dp = 2131165299;

  public static int dimen_130dp = 2131165300;

  public static int dimen_135dp = 2131165301;

  public static int dimen_13dp = 2131165302;

  public static int dimen_140dp = 2131165303;

  public static int dimen_145dp = 2131165304;

  public static int dimen_14dp = 2131165305;

  public static int dimen_150dp = 2131165306;

  public static int dimen_155dp = 2131165307;

  public static int dimen_15dp = 2131165308;

  public static int dimen_160dp = 2131165309;

  public static int dimen_165dp = 2131165310;

  public static int dimen_16dp = 2131165311;

  public static int dimen_170dp = 2131165312;

  public static int dimen_175dp = 2131165313;

  public static int dimen_17dp = 2131165314;

  public static int dimen_180dp = 2131165315;

  public static int dimen_185dp = 2131165316;

  public static int dimen_18dp = 2131165317;

  public static int dimen_190dp = 2131165318;

  public static int dimen_19dp = 2131165319;

  /**
   * dimen_1dp lands after dimen_19dp and right before dimen_200dp, again because of the text sort.
   */
  public static int dimen_1dp = 2131165320;

  public static int dimen_200dp = 2131165321;

  public static int dimen_20dp = 2131165322;

  public static int dimen_21dp = 2131165323;

  public static int dimen_22dp = 2131165324;

  public static int dimen_23dp = 2131165325;

  public static int dimen_24dp = 2131165326;

  public static int dimen_25dp = 2131165327;

  public static int dimen_26dp = 2131165328;

  public static int dimen_27dp = 2131165329;

  public static int dimen_28dp = 2131165330;

  public static int dimen_29dp = 2131165331;

  /**
   * dimen_2dp follows dimen_29dp and precedes dimen_300dp, and the same pattern repeats for 3dp
   * before 400dp.
   */
  public static int dimen_2dp = 2131165332;

  public static int dimen_300dp = 2131165333;

  public static int dimen_30dp = 2131165334;

  public static int dimen_31dp = 2131165335;

  public static int dimen_32dp = 2131165336;

  public static int dimen_33dp = 2131165337;

  public static int dimen_34dp = 2131165338;

  public static int dimen_35dp = 2131165339;

  public static int dimen_36dp = 2131165340;

  public static int dimen_37dp = 2131165341;

  public static int dimen_38dp = 2131165342;

  public static int dimen_39dp = 2131165343;

  public static int dimen_3dp = 2131165344;

  public static int dimen_400dp = 2131165345;

  public static int dimen_40dp = 2131165346;

  public static int dimen_41dp = 2131165347;

  public static int dimen_42dp = 2131165348;

  public static int dimen_43dp = 2131165349;

  public static int dimen_44dp = 2131165350;

  public static int dimen_45dp = 2131165351;

  public static int dimen_46dp = 2131165352;

  public static int dimen_47dp = 2131165353;

  public static int dimen_48dp = 2131165354;

  public static int dimen_49dp = 2131165355;

  public static int dimen_4dp = 2131165356;

  /**
   * Only a few hundred-level sizes exist: 100 to 190 in steps of 5, then 200, 300, 400, 500 and
   * 600.
   */
  public static int dimen_500dp = 2131165357;

  /**
   * dimen_50dp follows dimen_500dp, mirroring how dimen_40dp follows dimen_400dp.
   */
  public static int dimen_50dp = 2131165358;

  public static int dimen_51dp = 2131165359;

  public static int dimen_52dp = 2131165360;

  public static int dimen_53dp = 2131165361;

  public static int dimen_54dp = 2131165362;

  public static int dimen_55dp = 2131165363;

  public static int dimen_56dp = 2131165364;

  public static int dimen_57dp = 2131165365;

  public static int dimen_58dp = 2131165366;

  public static int dimen_59dp = 2131165367;

  public static int dimen_5dp = 2131165368;

  public static int dimen_600dp = 2131165369;

  public static int dimen_60dp = 2131165370;

  public static int dimen_61dp = 2131165371;

  public static int dimen_62dp = 2131165372;

  public static int dimen_63dp = 2131165373;

  public static int dimen_64dp = 2131165374;

  public static int dimen_65dp = 2131165375;

  public static int dimen_66dp = 2131165376;

  public static int dimen_67dp = 2131165377;

  public static int dimen_68dp = 2131165378;

  public static int dimen_69dp = 2131165379;

  public static int dimen_6dp = 2131165380;

  /**
   * From 70 onward there is no matching hundred-level size, so 70 to 79 run by one in both name
   * and ID before dimen_7dp.
   */
  public static int dimen_70dp = 2131165381;

  public static int dimen_71dp = 2131165382;

  public static int dimen_72dp = 2131165383;

  public static int dimen_73dp = 2131165384;

  public static int dimen_74dp = 2131165385;

  public static int dimen_75dp = 2131165386;

  public static int dimen_76dp = 2131165387;

  public static int dimen_77dp = 2131165388;

  public static int dimen_78dp = 2131165389;

  public static int dimen_79dp = 2131165390;

  public static int dimen_7dp = 2131165391;

  public static int dimen_80dp = 2131165392;

  public static int dimen_81dp = 2131165393;

  public static int dimen_82dp = 2131165394;

  public static int dimen_83dp = 2131165395;

  public static int dimen_84dp = 2131165396;

  public static int dimen_85dp = 2131165397;

  public static int dimen_86dp = 2131165398;

  public static int dimen_87dp = 2131165399;

  public static int dimen_88dp = 2131165400;

  public static int dimen_89dp = 2131165401;

  public static int dimen_8dp = 2131165402;

  public static int dimen_90dp = 2131165403;

  /**
   * Every whole size from 0 to 90 has a field, then only 95 before the hundreds.
   */
  public static int dimen_95dp = 2131165404;

  /**
   * dimen_9dp is last by text order and holds the highest dimen_ ID; the text_size group starts
   * above it after a gap.
   */
  public static int dimen_9dp = 2131165405;

  // 文字尺寸
  public static int text_size_10sp = 2131165470;

  /**
   * Text size IDs do not rise strictly by one: 11sp to 12sp skips a value and similar gaps recur,
   * so neighbouring IDs must not be assumed.
   */
  public static int text_size_11sp = 2131165471;

  public static int text_size_12sp = 2131165473;

  public static int text_size_13sp = 2131165474;

  public static int text_size_14sp = 2131165476;

  public static int text_size_15sp = 2131165478;

  /**
   * text_size_160sp sorts between 15sp and 16sp, and it is the only size over 60.
   */
  public static int text_size_160sp = 2131165481;

  public static int text_size_16sp = 2131165482;

  public static int text_size_17sp = 2131165483;

  public static int text_size_18sp = 2131165485;

  public static int text_size_19sp = 2131165486;

  /**
   * text_size_1sp follows 19sp by the same text ordering, as 2sp follows 29sp and 3sp follows
   * 39sp.
   */
  public static int text_size_1sp = 2131165487;

  public static int text_size_20sp = 2131165489;

  public static int text_size_21sp = 2131165490;

  public static int text_size_22sp = 2131165491;

  public static int text_size_23sp = 2131165492;

  public static int text_size_24sp = 2131165494;

  public static int text_size_25sp = 2131165495;

  public static int text_size_26sp = 2131165496;

  public static int text_size_27sp = 2131165497;

  public static int text_size_28sp = 2131165498;

  public static int text_size_29sp = 2131165499;

  /**
   * text_size_2sp follows 29sp and precedes 30sp.
   */
  public static int text_size_2sp = 2131165500;

  public static int text_size_30sp = 2131165501;

  public static int text_size_31sp = 2131165502;

  public static int text_size_32sp = 2131165503;

  public static int text_size_33sp = 2131165504;

  public static int text_size_34sp = 2131165505;

  public static int text_size_35sp = 2131165506;

  public static int text_size_36sp = 2131165507;

  public static int text_size_37sp = 2131165508;

  public static int text_size_38sp = 2131165509;

  public static int text_size_39sp = 2131165510;

  public static int text_size_3sp = 2131165511;

  /**
   * Above 40, only even sizes up to 50 exist, then 60, so a size such as 41sp or 45sp has no
   * field.
   */
  public static int text_size_40sp = 2131165512;

  public static int text_size_42sp = 2131165513;

  public static int text_size_44sp = 2131165514;

  public static int text_size_46sp = 2131165515;

  public static int text_size_48sp = 2131165516;

  public static int text_size_4sp = 2131165517;

  public static int text_size_50sp = 2131165518;

  public static int text_size_5sp = 2131165519;

  /**
   * text_size_60sp skips one ID after 5sp, another of the gaps noted above.
   */
  public static int text_size_60sp = 2131165521;

  public static int text_size_6sp = 2131165522;

  public static int text_size_7sp = 2131165523;

  public static int text_size_8sp = 2131165524;

  /**
   * text_size_9sp is the last field and holds the highest ID here.
   */
  public static int text_size_9sp = 2131165525;
}
