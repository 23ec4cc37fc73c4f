/*
 * Holds every song's bytes; MusicPlayer.play picks one by MusicState.song.
 */
package unnamed;

public class MusicArchives
{
   /**
    * The songs' data by id.
    */
   static byte[][] tracks;
}
