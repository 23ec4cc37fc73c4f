/*
 * Pauses the calling thread; an interrupt is swallowed and its status left cleared.
 */
package unnamed;

public class ThreadUtil
{
   /**
    * An interrupt ends the sleep early; nothing is thrown.
    */
   static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (InterruptedException e) {
      }
   }
}
