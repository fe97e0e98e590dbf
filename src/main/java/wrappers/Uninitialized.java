package wrappers;

/** Marks a LazyValue whose value is not made yet. */
public final class Uninitialized {
    public static final Object INSTANCE = new Uninitialized();

    private Uninitialized() {}
}
