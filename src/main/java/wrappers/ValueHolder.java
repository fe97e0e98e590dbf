package wrappers;

import java.io.Serializable;

/**
 * Written in place of a LazyValue during serialization, holding its computed value.
 */
public final class ValueHolder implements Serializable {

   public final Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }

   /**
    * Read back as a LazyValue that already holds the value, so a field of that type can take it.
    */
   private Object readResolve() {
      LazyValue lazyValue = new LazyValue(null);
      lazyValue.cached = this.value;
      return lazyValue;
   }

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
