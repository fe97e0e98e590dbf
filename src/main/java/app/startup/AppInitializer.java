/*
 * Runs startup Initializer classes named in a metadata Bundle, once per process. getInstance
 * creates the shared instance. discover collects the keys whose value equals the androidx_startup
 * string and are Initializer subclasses, then passes each one to initializeComponent. That method
 * builds every dependency before the component itself and caches each result in
 * initializedComponents. An in-progress set passed down the recursion catches dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import ui.ViewFinder;

public final class AppInitializer {

    /**
     * volatile, together with the second null check inside the lock, makes sure that threads
     * racing on the first call share one instance.
     */
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();

    public final Context context;
    public final HashSet discoveredClasses;
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's possibly short-lived context.
        this.context = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public final void discover(Bundle bundle) {
        String string = this.context.getString(R.string.androidx_startup);

        if (bundle != null) {
            try {
                HashSet componentClassNames = new HashSet();

                for (String key : bundle.keySet()) {
                    // Keys are class names. Only entries whose string value equals the marker are
                    // loaded. Classes that are not Initializers are skipped without an error, and
                    // a missing class ends up as an InitializationException.
                    String value = bundle.getString(key, null);
                    if (string.equals(value)) {
                        Class clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discoveredClasses.add(clazz);
                        }
                    }
                }

                // All discovered classes share one in-progress set. Classes already built as
                // dependencies come back from the cache.
                for (Class clazz : (HashSet<Class>) discoveredClasses) {
                    initializeComponent(clazz, componentClassNames);
                }
            } catch (ClassNotFoundException exception) {
                throw new InitializationException(exception);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final Object initializeComponent(Class component, HashSet hashSet) {
        Object result;
        try {
            if (ViewFinder.isTracing()) {
                Trace.beginSection(component.getSimpleName());
            }

            // A component already in progress means a cycle. For example, if A depends on B and B
            // depends on A, the nested call for A throws here. That error reaches the caller
            // wrapped in an InitializationException by the catch below.
            if (hashSet.contains(component)) {
                String cycle = "Cannot initialize " + component.getName() + ". Cycle detected.";
                throw new IllegalStateException(cycle);
            }

            if (!initializedComponents.containsKey(component)) {
                hashSet.add(component);

                try {
                    Initializer initializer =
                        (Initializer) component.getDeclaredConstructor().newInstance();

                    List dependencies = initializer.dependencies();

                    if (!dependencies.isEmpty()) {
                        for (Class clazz : (List<Class>) dependencies) {
                            if (!initializedComponents.containsKey(clazz)) {
                                initializeComponent(clazz, hashSet);
                            }
                        }
                    }

                    result = initializer.create(context);

                    // The component leaves the in-progress set once created. The result is then
                    // cached, so later requests, including a null result, return it without
                    // running create again.
                    hashSet.remove(component);

                    initializedComponents.put(component, result);

                } catch (Throwable throwable) {
                    throw new InitializationException(throwable);
                }
            } else {
                result = initializedComponents.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }
}
