/*
 * Checks SpriteMask's row spans, read through three hit methods that must agree, and its static
 * setMusicVolume. That method clamps the volume to 0–255, saves it in Settings.preferences, and
 * updates, stops or restarts the tracks in MusicTracks.active. The music state is static and
 * shared, so setUp rewrites it before every test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpriteMaskTest
{
   static final int GUARD = 1589720357;

   @BeforeEach
   void setUp() {
      MusicControl.stop(0, 0, 0);
      MusicState.song = -1;
      MusicArchives.tracks = new byte[][] {{1, 2, 3}};
      Settings.preferences.setMusicVolume(100, (byte) 0);
   }

   @Test
   void rowHitsFromStartToStartPlusWidth() {
      // Row 0 has start 3 (the fourth argument) and width 4 (the third), so x from 3 to 7 hits
      // with the end included, while x = 2 and x = 8 fall just outside.
      SpriteMask mask = new SpriteMask(10, 2, new int[] {4, 0}, new int[] {3, 5}, 0);

      for (int x = 2; x <= 8; ++x) {
         boolean inside = x >= 3 && x <= 7;
         assertEquals(inside, mask.contains(x, 0));
         assertEquals(inside, mask.hitsSpan(x, 0));
         assertEquals(inside, mask.hitsSpanFast(x, 0));
      }
      // Rows -1 and 2 lie outside a height of 2, so they never hit.
      assertFalse(mask.contains(5, -1));
      assertFalse(mask.hitsSpan(5, 2));
      assertFalse(mask.hitsSpanFast(5, 2));
      assertEquals(10, mask.getWidth());
      assertEquals(2, mask.getHeight());
   }

   /**
    * Each track starts at volume 100 on the single archive song and joins the active list that
    * setMusicVolume walks.
    */
   static MusicTrack track(boolean paused) {
      MusicTrack track = new MusicTrack();
      track.stream = new MusicStream(MusicArchives.tracks[0], 100);
      track.volume = 100;
      track.paused = paused;
      MusicTracks.active.add(track);
      return track;
   }

   @Test
   void volumeIsClampedAndSaved() {
      SpriteMask.setMusicVolume(300, GUARD);
      assertEquals(255, Settings.preferences.getMusicVolume(0));

      SpriteMask.setMusicVolume(-5, GUARD);
      assertEquals(0, Settings.preferences.getMusicVolume(0));
   }

   @Test
   void volumeFollowsPlayingTracks() {
      MusicTrack first = track(false);
      MusicTrack second = track(false);

      SpriteMask.setMusicVolume(100, GUARD);
      // setUp already saved 100, so setting 100 again leaves targetVolume at its default of 0.
      assertEquals(0, first.targetVolume);

      // Both tracks take the new target, but only the first track's stream and volume change; the
      // second stream stays at 100.
      SpriteMask.setMusicVolume(60, GUARD);
      assertEquals(60, first.targetVolume * 2068932023);
      assertEquals(60, second.targetVolume * 2068932023);
      assertEquals(60, first.stream.volume);
      assertEquals(60, first.volume);
      assertEquals(100, second.stream.volume);

      // Once paused, the track takes the new target but keeps its stream and volume at 60.
      first.paused = true;
      SpriteMask.setMusicVolume(70, GUARD);
      assertEquals(70, first.targetVolume * 2068932023);
      assertEquals(60, first.stream.volume);
      assertEquals(60, first.volume);
      assertEquals(70, Settings.preferences.getMusicVolume(0));
   }

   @Test
   void zeroStopsAndRaisingRestarts() {
      MusicTrack first = track(false);
      MusicTrack second = track(true);

      // Zero stops every stream, the paused one too, and empties the active list.
      SpriteMask.setMusicVolume(0, GUARD);
      assertFalse(first.stream.isPlaying((byte) 0));
      assertFalse(second.stream.isPlaying((byte) 0));
      assertTrue(MusicTracks.active.isEmpty());
      assertEquals(0, Settings.preferences.getMusicVolume(0));

      // With song 0 set, raising the volume starts one new track on tracks[0] at the new volume.
      MusicState.song = 0;
      SpriteMask.setMusicVolume(80, GUARD);
      MusicTrack restarted = MusicTracks.active.get(0);
      assertEquals(1, MusicTracks.active.size());
      assertTrue(restarted.stream.isPlaying((byte) 0));
      assertEquals(80, restarted.stream.volume);
      assertEquals(80, Settings.preferences.getMusicVolume(0));
   }
}
