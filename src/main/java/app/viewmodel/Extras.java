package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/** Key-value extras handed to a view model; InitialExtras copies another one's entries. */
public class Extras {
    public final Map map = new LinkedHashMap();
}
