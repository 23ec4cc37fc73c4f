// Stand-in for the synthesizer stream of a song and the sound device behind it: it keeps only
// whether it plays and at what volume.
package unnamed;

public class MusicStream
{
   final byte[] song;

   boolean playing = true;

   int volume;

   MusicStream(byte[] song, int volume) {
      this.song = song;
      this.volume = volume;
   }

   boolean isPlaying(byte guard) {
      return playing;
   }

   void setVolume(int volume, int guard) {
      this.volume = volume;
   }

   void stop() {
      playing = false;
   }
}
