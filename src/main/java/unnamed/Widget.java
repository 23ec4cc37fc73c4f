/*
 * A widget knows only its sprite id. getSpriteMask turns that sprite into one span of opaque
 * pixels per row, which MinimapIcons.drawDot tests points against.
 */
package unnamed;

/**
 * An interface component drawn from a sprite.
 */
public class Widget
{
   final int spriteId;

   Widget(int spriteId) {
      this.spriteId = spriteId;
   }

   /**
    * The mask of the sprite's opaque pixels, one span per row, built once and kept in
    * SpriteMask.sharedCache; null when the archive has no such sprite.
    */
   SpriteMask getSpriteMask(Sprite[] archive, boolean unused, int guard) {
      // The cache is keyed by sprite id alone, so widgets sharing a sprite share one mask whatever
      // archive is passed later. MinimapTest clears it before each test.
      SpriteMask mask = (SpriteMask) SpriteMask.sharedCache.get(spriteId);
      Sprite sprite = archive[spriteId];
      if (mask == null && sprite != null) {
         int[] xWidths = new int[sprite.height];
         int[] xStarts = new int[sprite.height];
         for (int row = 0; row < sprite.height; ++row) {
            // first starts past the last column and last at -1. A row with no opaque pixel in an
            // 8-wide sprite ends with start 8 and width -9, so nothing in it counts as inside.
            int first = sprite.width;
            int last = -1;
            for (int column = 0; column < sprite.width; ++column) {
               if (sprite.pixels[row * sprite.width + column] != 0) {
                  first = Math.min(first, column);
                  last = column;
               }
            }
            xStarts[row] = first;
            // The span runs from the first to the last opaque pixel and covers any gaps between
            // them: opaque pixels at 2 and 5 give start 2, width 3.
            xWidths[row] = last - first;
         }
         mask = new SpriteMask(sprite.width, sprite.height, xWidths, xStarts, 0);
         SpriteMask.sharedCache.put(spriteId, mask);
      }
      return mask;
   }
}
