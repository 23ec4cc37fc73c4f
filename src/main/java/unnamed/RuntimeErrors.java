/*
 * Wraps an exception with a tag as its message and keeps the original as cause.
 */
package unnamed;

/**
 * Wraps what a method's catch caught with the method's tag.
 */
public class RuntimeErrors
{
   static RuntimeException wrap(RuntimeException cause, String tag) {
      return new RuntimeException(tag, cause);
   }
}
