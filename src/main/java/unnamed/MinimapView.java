/*
 * Holds the scene's map image; client.main makes it 512 pixels square.
 */
package unnamed;

public class MinimapView
{
   /**
    * The map of the scene, 4 pixels a tile.
    */
   static Sprite sprite;
}
