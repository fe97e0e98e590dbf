/*
 * Computes a default set of colour-appearance viewing parameters once, at class load, following
 * the CAM16 viewing-conditions model, and exposes them as DEFAULT; the constructor only stores ten
 * precomputed values. The static block maps the LogUtils white point through LogUtils.matrix into
 * per-channel white responses. From those and the adapting luminance it derives the adaptation
 * degree, the per-channel discount rgbD and the luminance factor fl. It then takes n, z and nbb
 * from the background ratio and compresses the adapted white responses into the achromatic white
 * value aw.
 */
package app.color;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    static {
        float[] whitePoint = LogUtils.whitePoint;
        double adaptingLuminance = LogUtils.getAdaptingLuminance();
        Double.isNaN(adaptingLuminance);
        float adaptingLum = (float) ((63.66197723675813d * adaptingLuminance) / 100.0d);
        float[][] matrix = LogUtils.matrix;
        float whiteX = whitePoint[0];
        float rPart0 = matrix[0][0] * whiteX;
        float whiteY = whitePoint[1];
        float rPart1 = rPart0 + (matrix[0][1] * whiteY);
        float whiteZ = whitePoint[2];
        float rWhite = rPart1 + (matrix[0][2] * whiteZ);
        float gPart0 = matrix[1][0] * whiteX;
        float gPart1 = gPart0 + (matrix[1][1] * whiteY);
        float gWhite = gPart1 + (matrix[1][2] * whiteZ);
        float bPart0 = matrix[2][0] * whiteX;
        float bPart1 = bPart0 + (matrix[2][1] * whiteY);
        float bWhite = bPart1 + (whiteZ * matrix[2][2]);
        // The condition 1.0F >= 0.9 is always true, so surroundFactor is always 0.69.
        float surroundFactor = 1.0F >= 0.9d ? 0.69F : 0.655F;
        // Degree of adaptation, clamped to [0, 1]
        float degree = 1.0F * (1.0F - (((float) Math.exp(((-adaptingLum) - 42.0f) / 92.0f)) * 0.2777778F));
        // For a non-negative adaptingLum the formula already lies between about 0.824, at 0, and
        // 1. The clamp only changes values for negative input.
        double degreeDouble = degree;
        if (degreeDouble > 1.0d) {
            degree = 1.0F;
        } else if (degreeDouble < 0.0d) {
            degree = 0.0F;
        }
        // Each factor blends 100/white with 1 by degree. At degree 1, a white channel of 95 gives
        // 100/95 ≈ 1.053, and at degree 0 it gives exactly 1.
        float[] rgbD = {(((100.0F / rWhite) * degree) + 1.0F) - degree, (((100.0F / gWhite) * degree) + 1.0F) - degree, (((100.0F / bWhite) * degree) + 1.0F) - degree};
        // fl mixes k^4·La with a cube-root term weighted by (1−k^4)². At large luminance k^4
        // approaches 0, so the cube-root term dominates.
        float k = 1.0F / ((5.0f * adaptingLum) + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        double adaptingLumDouble = adaptingLum;
        Double.isNaN(adaptingLumDouble);
        float fl = (k4 * adaptingLum) + (0.1f * k4F * k4F * ((float) Math.cbrt(adaptingLumDouble * 5.0d)));
        // n uses the unscaled adapting luminance over the white point's Y, unlike adaptingLum
        // above. z and nbb are both derived from it.
        float n = LogUtils.getAdaptingLuminance() / whitePoint[1];
        double nDouble = n;
        float z = ((float) Math.sqrt(nDouble)) + 1.48F;
        float nbb = 0.725F / ((float) Math.pow(nDouble, 0.2d));
        // Each adapted white response is fl·rgbD·white, raised to 0.42 after dividing by 100, then
        // compressed by 400·F/(F+27.13), which stays below 400.
        double rAdapted = fl * rgbD[0] * rWhite;
        Double.isNaN(rAdapted);
        float rFactor = (float) Math.pow(rAdapted / 100.0d, 0.42d);
        double gAdapted = fl * rgbD[1] * gWhite;
        Double.isNaN(gAdapted);
        float gFactor = (float) Math.pow(gAdapted / 100.0d, 0.42d);
        double bAdapted = rgbD[2] * fl * bWhite;
        Double.isNaN(bAdapted);
        float[] rgbFactors = {rFactor, gFactor, (float) Math.pow(bAdapted / 100.0d, 0.42d)};
        float rF = rgbFactors[0];
        float gF = rgbFactors[1];
        float bF = rgbFactors[2];
        float[] rgbA = {(rF * 400.0F) / (rF + 27.13F), (gF * 400.0F) / (gF + 27.13F), (400.0F * bF) / (bF + 27.13F)};
        // aw weights the compressed responses 2:1:0.05 and scales by nbb. ncb reuses nbb, nc is
        // fixed at 1, and flRoot is the fourth root of fl.
        DEFAULT = new ViewingConditions(n, (((rgbA[2] * 0.05F) + ((rgbA[0] * 2.0F) + rgbA[1])) * nbb) , nbb, nbb, surroundFactor, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25d), z);
    }

    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
