/*
 * Holds one shared preferences object whose music volume starts at 255 and is read and set through
 * plain accessors.
 */
package unnamed;

/**
 * The player's preferences, kept in memory.
 */
public class Settings
{
   static Settings preferences = new Settings();

   int musicVolume = 255;

   int getMusicVolume(int guard) {
      return musicVolume;
   }

   void setMusicVolume(int volume, byte guard) {
      musicVolume = volume;
   }
}
