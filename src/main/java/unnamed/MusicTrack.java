/*
 * One playing track: its stream, two volumes and a paused flag.
 */
package unnamed;

public class MusicTrack
{
   /**
    * Kept encoded.
    */
   int targetVolume;

   int volume;

   boolean paused;

   MusicStream stream;
}
