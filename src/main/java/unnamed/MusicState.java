/*
 * Holds the current song id; isActive reports whether one is set.
 */
package unnamed;

public class MusicState
{
   /**
    * The id of the song the player is meant to hear now, or -1 for none.
    */
   static int song = -1;

   static boolean isActive(int guard) {
      return song != -1;
   }
}
