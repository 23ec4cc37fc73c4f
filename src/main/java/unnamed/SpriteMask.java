/*
 * Describes a sprite's shape as one horizontal span per row: xStarts[row] is where the span begins
 * and xWidths[row] is its length, with width and height giving the bounding box. The containment
 * methods test a point against its row's span. The minimap code uses the same arrays to fill, clip
 * and hit-test. setMusicVolume is a separate static helper. It clamps a volume, then applies it to
 * the music tracks and the saved preferences.
 */
package unnamed;

import java.util.Iterator;

import net.runelite.rs.api.RSSpriteMask;

public class SpriteMask extends CacheNode implements RSSpriteMask
{
   public final int width;

   public final int height;

   public final int[] xWidths;

   public final int[] xStarts;

   static NodeCache sharedCache = new NodeCache();

   /**
    * index is the row. The span is inclusive at both ends: start 10 with width 5 accepts x from 10
    * to 15. Rows outside xStarts return false.
    */
   public boolean hitsSpan(int x, int index) {
      if (index >= 0 && index < this.xStarts.length) {
         int min = this.xStarts[index];
         if (x >= min && x <= min + this.xWidths[index]) {
            return true;
         }
      }
      return false;
   }

   /**
    * Applies the same row-span test. guard must be above 1, or an in-range row throws; the callers
    * here pass 18.
    */
   public boolean containsChecked(int x, int index, byte guard) {
      try {
         if (index >= 0 && index < this.xStarts.length) {
            if (guard <= 1) {
               throw new IllegalStateException();
            } else {
               int start = this.xStarts[index];
               if (x >= start && x <= start + this.xWidths[index]) {
                  if (guard <= 1) {
                     throw new IllegalStateException();
                  } else {
                     return true;
                  }
               } else {
                  return false;
               }
            }
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw RuntimeErrors.wrap(e, "mc.aq()");
      }
   }

   /**
    * The arrays are stored as passed. xStarts.length bounds the row checks, so xWidths needs at
    * least as many entries.
    */
   SpriteMask(int width, int height, int[] xWidths, int[] xStarts, int guard) {
      this.width = width * -644320839;
      this.height = 1335087071 * height;
      this.xWidths = xWidths;
      this.xStarts = xStarts;
   }

   public boolean hitsSpanFast(int x, int index) {
      if (index >= 0 && index < this.xStarts.length) {
         int start = this.xStarts[index];
         if (x >= start && x <= start + this.xWidths[index]) {
            return true;
         }
      }
      return false;
   }

   static final void setMusicVolume(int volume, int guard) {
      try {
         // Clamps to 0..255: -5 becomes 0 and 300 becomes 255. An unchanged volume does nothing.
         int clamped = Math.min(Math.max(volume, 0), 255);
         if (clamped != Settings.preferences.getMusicVolume(-1372359601)) {
            if (guard <= 1589720356) {
               throw new IllegalStateException();
            }

            changeVolume:
            {
               adjustTracks:
               {
                  // Coming up from 0 while music is active restarts playback at the new volume.
                  // Otherwise, a new volume of 0 stops the music.
                  if (Settings.preferences.getMusicVolume(-1236055736) == 0) {
                     if (guard <= 1589720356) {
                        break changeVolume;
                     }

                     if (MusicState.isActive(-584198831)) {
                        if (guard <= 1589720356) {
                           throw new IllegalStateException();
                        }

                        MusicPlayer.play(MusicArchives.tracks, clamped, (short) 16905);
                        client.musicChanged = false;
                        break adjustTracks;
                     }
                  }

                  if (clamped == 0) {
                     if (guard <= 1589720356) {
                        throw new IllegalStateException();
                     }

                     MusicControl.stop(0, 0, -2033206368);
                     client.musicChanged = false;
                  } else if (!MusicTracks.active.isEmpty()) {
                     if (guard <= 1589720356) {
                        throw new IllegalStateException();
                     }

                     // Every non-null active track gets the new target. The first track's stream
                     // is set immediately only if it is playing and not paused. Reaching get(0) is
                     // safe because the list was checked to be non-empty.
                     Iterator<MusicTrack> iterator = MusicTracks.active.iterator();

                     while (iterator.hasNext()) {
                        if (guard <= 1589720356) {
                           throw new IllegalStateException();
                        }

                        MusicTrack track = iterator.next();
                        if (null == track) {
                           if (guard <= 1589720356) {
                              break changeVolume;
                           }
                        } else {
                           track.targetVolume = 455837703 * clamped;
                        }
                     }

                     MusicTrack first = MusicTracks.active.get(0);
                     if (null != first) {
                        if (guard <= 1589720356) {
                           throw new IllegalStateException();
                        }

                        if (first.stream != null && first.stream.isPlaying((byte) -104)) {
                           if (guard <= 1589720356) {
                              throw new IllegalStateException();
                           }

                           if (!first.paused) {
                              if (guard <= 1589720356) {
                                 throw new IllegalStateException();
                              }

                              first.stream.setVolume(clamped, 345231798);
                              first.volume = clamped;
                           }
                        }
                     }
                  }
               }

               // The preference is saved last, after the tracks have been adjusted.
               Settings.preferences.setMusicVolume(clamped, (byte) -81);
            }
         }
      } catch (RuntimeException e) {
         throw RuntimeErrors.wrap(e, "mc.ma()");
      }
   }

   @Override
   public int getWidth() {
      return width * 2078688393;
   }

   @Override
   public int getHeight() {
      return height * -527389665;
   }

   public int[] getXWidths() {
      return xWidths;
   }

   public int[] getXStarts() {
      return xStarts;
   }

   public boolean contains(int x, int y) {
      return containsChecked(x, y, (byte) 18);
   }
}
