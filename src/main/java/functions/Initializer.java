package functions;

/** Makes the value of a LazyValue on its first use. */
public interface Initializer {
    Object invoke();
}
