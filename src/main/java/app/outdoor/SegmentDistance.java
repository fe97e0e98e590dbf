/*
 * Computes how far a location lies from a straight route segment. It treats latitude and longitude
 * as a flat plane to find the nearest point on the segment, then asks AMap for the metre distance
 * to that point.
 */
package app.outdoor;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public final class SegmentDistance {
    public int smoothing = 3;
    public double ratio;
    public double projLng;
    public double projLat;
    public double endLng;
    public double startLng;
    public double dx;
    public double endLat;
    public double startLat;
    public double dy;
    public double segLength;
    public double projDistance;
    public double prevDistance;

    public SegmentDistance(){}

    // Distance from currentPoint to the closest point of the segment startPoint-endPoint.
    public static double pointToSegmentDistance(LatLng currentPoint, LatLng startPoint, LatLng endPoint) {
        double startLng = startPoint.longitude;
        double startLatitude = startPoint.latitude;
        double endLng = endPoint.longitude;
        double endLat = endPoint.latitude;

        double deltaXBase = endLng - startLng;
        double deltaYBase = endLat - startLatitude;
        double denominator = (deltaYBase * deltaYBase) + (deltaXBase * deltaXBase);

        // ratio is the point's projection onto the segment as a fraction of its length: start
        // (0,0), end lat 0 lng 2 and point lat 1 lng 1 give (1*0 + 1*2) / 4 = 0.5.
        double ratio = ((((currentPoint.latitude - startLatitude) * deltaYBase) + ((currentPoint.longitude - startLng) * deltaXBase)) / denominator);
        // The start point is kept for ratios below zero and for a zero-length segment.
        if (!(ratio < 0.0d) && (startLng != endLng || startLatitude != endLat)) {
            // Past the end, the end point is nearest; between 0 and 1 the projected point is used,
            // so ratio 0.5 above gives lat 0, lng 1.
            if (ratio > 1.0d) {
                startLatitude = endLat;
                startLng = endLng;
            } else {
                startLng += deltaXBase * ratio;
                startLatitude += ratio * deltaYBase;
            }
        }
        // The result is in metres from calculateLineDistance, widened to double.
        return AMapUtils.calculateLineDistance(currentPoint, new LatLng(startLatitude, startLng));
    }
}
