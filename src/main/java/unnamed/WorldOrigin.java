package unnamed;

public class WorldOrigin
{
   /**
    * The world x of the scene's first tile, encoded.
    */
   static int baseX;
}
