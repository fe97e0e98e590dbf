/*
 * Static helpers that either return or throw. The check methods throw NullPointerException when
 * their value is null, with a message built from the given name or expression. The
 * throwUninitialized family throws IllegalStateException. Most methods are aliases that delegate
 * to one base method, so aliases of one base produce identical messages.
 */
package checks;

/**
 * The null and type checks the hand-written (formerly Kotlin) code makes.
 */
public final class NullChecks {

    private NullChecks() {}

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Same check and message as checkNotNullParameter, under another name.
     */
    public static void checkParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkParameterNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    /**
     * Null-safe equality: two nulls are equal, null against non-null is not, otherwise a.equals(b)
     * decides.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Always throws; the message names the property, e.g. "lateinit property user has not been
     * initialized".
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitializedProperty(String name) {
        throwUninitialized(name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        throwUninitialized(name);
    }

    /**
     * Only the sign is meaningful: positive for characters above space, such as 'A', zero for
     * space itself, negative for control characters such as '\t'.
     */
    public static int charRank(char c) {
        return Character.compare(c, ' ');
    }

    public static int compareToSpace(char c) {
        return Character.compare(c, ' ');
    }

    /**
     * Like the two methods above, this compares with the space character, not with '0' or '\0'.
     */
    public static int compareCharToZero(char c) {
        return Character.compare(c, ' ');
    }
}
