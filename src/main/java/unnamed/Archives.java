/*
 * Holds the sprite archive that Widget.getSpriteMask indexes by sprite id.
 */
package unnamed;

public class Archives
{
   /**
    * Sprites by id.
    */
   static Sprite[] sprites;
}
