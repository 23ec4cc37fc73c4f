/*
 * Holds the seven dot sprites that the minimap picks from by kind.
 */
package unnamed;

public class MapDots
{
   /**
    * Dots for a ground item, an NPC, a player, a friend, a team mate, a friends chat member and
    * a clan member.
    */
   static Sprite[] sprites = new Sprite[7];
}
