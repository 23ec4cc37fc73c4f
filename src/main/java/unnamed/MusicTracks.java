/*
 * Holds the shared list that MusicPlayer adds to and MusicControl empties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MusicTracks
{
   /**
    * The tracks playing now.
    */
   static final List<MusicTrack> active = new ArrayList<>();
}
