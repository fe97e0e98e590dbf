/*
 * Holds two values and compares them member by member through NullChecks.areEqual, with null
 * allowed in either position.
 */
package wrappers;

import java.io.Serializable;

import checks.NullChecks;

public final class Pair2 implements Serializable {

   public final Object first;
   public final Object second;

   public Pair2(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Pair2)) {
         return false;
      } else {
         Pair2 pair = (Pair2) other;
         if (!NullChecks.areEqual(this.first, pair.first)) {
            return false;
         } else {
            return NullChecks.areEqual(this.second, pair.second);
         }
      }
   }

   /**
    * A null member counts as 0; e.g. hashes 1 and 2 give 1 * 31 + 2 = 33, so swapping the members
    * changes the hash.
    */
   @Override
   public int hashCode() {
      Object value = this.first;
      int result = value != null ? value.hashCode() : 0;
      value = this.second;
      return result * 31 + (value != null ? value.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "(" + this.first + ", " + this.second + ')';
   }
}
