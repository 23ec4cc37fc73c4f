/*
 * Holds the scene's y origin; client.main sets it to world tile 3200.
 */
package unnamed;

public class MapOrigin
{
   /**
    * The world y of the scene's first tile, encoded.
    */
   static int baseY;
}
