/*
 * Holds the current plane in one static field.
 */
package unnamed;

public class Scene
{
   /**
    * The plane the local player is on, encoded.
    */
   static int plane;
}
