/*
 * Halts all music. Each track's stream is stopped before the list is cleared, so no stream keeps
 * running untracked.
 */
package unnamed;

public class MusicControl
{
   /**
    * Stops every active track's stream and empties MusicTracks.active.
    */
   static void stop(int unusedA, int unusedB, int guard) {
      for (MusicTrack track : MusicTracks.active) {
         if (track.stream != null) {
            track.stream.stop();
         }
      }
      MusicTracks.active.clear();
   }
}
