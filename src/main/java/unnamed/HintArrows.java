/*
 * Draws a hint marker on the minimap by handing everything to MinimapIcons.drawDot.
 */
package unnamed;

public class HintArrows
{
   static void drawOnMinimap(int x, int y, int dotX, int dotY, Sprite sprite, SpriteMask mask, int guard) {
      MinimapIcons.drawDot(x, y, dotX, dotY, sprite, mask, guard);
   }
}
