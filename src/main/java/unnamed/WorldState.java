/*
 * Holds the marker sprites and an encoded count of the player indices to draw.
 */
package unnamed;

public class WorldState
{
   /**
    * The walk flag and the hint marker.
    */
   static Sprite[] markerSprites = new Sprite[2];

   static int playerCount;

   static int[] playerIndices = new int[2048];
}
