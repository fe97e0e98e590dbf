/*
 * Extras whose map starts with all entries copied from another Extras.
 */
package app.viewmodel;

public final class InitialExtras extends Extras {

    public InitialExtras(final Extras extras) {
        super();

        map.putAll(extras.map);
    }
}
