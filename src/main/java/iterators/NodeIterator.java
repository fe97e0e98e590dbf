/*
 * Walks a NodeChain from its start along next links and returns each Node itself; it stays usable
 * when the current node is unlinked.
 */
package iterators;

import java.util.Iterator;

public final class NodeIterator extends LinkedBase implements Iterator {
   public Node current;
   public final NodeChain list;
   public boolean first;

   public NodeIterator(NodeChain list) {
      super();
      this.list = list;
      this.first = true;
   }

   /**
    * Steps back to the previous node so next() continues with its successor; with no previous node
    * it restarts from the list start.
    */
   @Override
   public void unlink(Node entry) {
      if (entry == this.current) {
         this.current = this.current.previous;
         this.first = this.current == null;
      }

   }

   @Override
   public boolean hasNext() {
      if (this.first) {
         return this.list.start != null;
      } else {
         return this.current != null && this.current.next != null;
      }
   }

   @Override
   public Object next() {
      Node next = null;
      if (this.first) {
         this.first = false;
         next = this.list.start;
      } else {
         if (this.current != null) {
            next = this.current.next;
         }
      }

      this.current = next;
      return this.current;
   }
}
