/*
 * Wraps a Throwable as a failure value; equality compares the exceptions through
 * NullChecks.areEqual, and the hash is the exception's own hash.
 */
package wrappers;

import java.io.Serializable;

import checks.NullChecks;

public final class Failure implements Serializable {

   public final Throwable exception;

   public Failure(Throwable exception) {

      this.exception = exception;
   }


   @Override
   public boolean equals(Object obj) {
      return obj instanceof Failure && NullChecks.areEqual(this.exception, ((Failure) obj).exception);
   }

   @Override
   public int hashCode() {
      return this.exception.hashCode();
   }


   @Override
   public String toString() {
      return "Failure(" + this.exception + ')';
   }
}
