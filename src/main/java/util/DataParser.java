package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Weight unit conversions to kilograms (lb = 1, st = 2 in the unit codes), rounded half up as
 * the rest of the app rounds. BleModel also keeps an instance as the scanner's listener token.
 */
public class DataParser {

    /** kilograms in one pound */
    public static final double KG_PER_LB = 0.45359237;

    /** kilograms in one stone (14 lb) */
    public static final double KG_PER_ST = 6.35029318;

    public static volatile DataParser instance;

    public DataParser() {}

    public static DataParser getInstance() {
        if (instance == null) {
            synchronized (DataParser.class) {
                if (instance == null) {
                    instance = new DataParser();
                }
            }
        }
        return instance;
    }

    public int lbConvertToKg(int lb) {
        return convertWeightUnitOne(lb);
    }

    public int stConvertToKg(int st) {
        return convertWeightUnitTwo(st);
    }

    /** lb -> kg, e.g. 143 lb -> 65 kg */
    public static int convertWeightUnitOne(int lb) {
        return round(lb * KG_PER_LB);
    }

    /** st -> kg, e.g. 10 st -> 64 kg */
    public static int convertWeightUnitTwo(int st) {
        return round(st * KG_PER_ST);
    }

    /** half up, as SportUtils.roundDouble rounds */
    private static int round(double kg) {
        return new BigDecimal(String.valueOf(kg)).setScale(0, RoundingMode.HALF_UP).intValue();
    }
}
