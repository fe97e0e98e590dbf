/*
 * Pairs the fixed initializer k0_2.a with o0_2 as the model class.
 */
package app.viewmodel;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.o0_2;

public final class ViewModelSpec {

    public final k0_2 initializer;
    public final Class modelClass;

    public ViewModelSpec() {
        super();

        initializer = k0_2.a;
        modelClass = o0_2.class;
    }
}
