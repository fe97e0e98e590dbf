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

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
