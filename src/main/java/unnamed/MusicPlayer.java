/*
 * Replaces whatever is playing by stopping all tracks, then wrapping the current song's bytes in a
 * new stream. MusicState.song must be a valid index into tracks; targetVolume is stored encoded.
 */
package unnamed;

public class MusicPlayer
{
   /**
    * Starts MusicState.song from tracks at volume, as the only active track.
    */
   static void play(byte[][] tracks, int volume, short guard) {
      MusicControl.stop(0, 0, 0);
      MusicTrack track = new MusicTrack();
      track.stream = new MusicStream(tracks[MusicState.song], volume);
      track.volume = volume;
      track.targetVolume = volume * 455837703;
      MusicTracks.active.add(track);
   }
}
