/*
 * Computes a value on the first get() and caches it, with Uninitialized.INSTANCE marking the
 * not-yet-computed state. The re-check inside the lock keeps concurrent first calls from running
 * the initializer twice. Dropping the initializer afterwards releases whatever it references.
 * toString never forces computation. Serialization writes a ValueHolder carrying the computed
 * value.
 */
package wrappers;

import java.io.Serializable;

import checks.NullChecks;
import functions.Initializer;

/**
 * {@code Lazy} 的线程安全实现.
 */
public final class LazyValue implements Serializable {

   public Initializer initializer;
   public volatile Object cached;
   public final Object lock;

   public LazyValue(Initializer initializer) {
      this.initializer = initializer;
      this.cached = Uninitialized.INSTANCE;
      this.lock = this;
   }

   @Override
   public String toString() {
      return this.cached != Uninitialized.INSTANCE ? String.valueOf(this.get()) : "Lazy value not initialized yet.";
   }

   public final Object get() {
      Object result = this.cached;
      if (result != Uninitialized.INSTANCE) {
         return result;
      }
      Object value;
      synchronized (this.lock) {
         value = this.cached;
         if (value == Uninitialized.INSTANCE) {
            Initializer init = this.initializer;
            NullChecks.checkNotNull(init);
            value = init.invoke();
            this.cached = value;
            this.initializer = null;
         }
      }
      return value;
   }

   private final Object writeReplace() {
      return new ValueHolder(this.get());
   }
}
