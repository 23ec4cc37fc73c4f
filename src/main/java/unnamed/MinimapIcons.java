/*
 * Places a sprite on the minimap. It turns a offset from the player by the camera into mask
 * coordinates, then plots the sprite's non-zero pixels through Rasterizer, which clips them to the
 * frame.
 */
package unnamed;

public class MinimapIcons
{
   /**
    * Draws sprite centred on the point (dotX, dotY) minimap pixels from the local player, y
    * to the north, turned with the camera and measured from the mask's centre, when that
    * point is inside the mask. The turn undoes the one in ExchangeEvent.sendWalkRequest.
    */
   static void drawDot(int x, int y, int dotX, int dotY, Sprite sprite, SpriteMask mask, int guard) {
      // Decodes the stored angle and wraps it into 0 to 2047, the range of the Trig tables.
      int angle = client.cameraAngle * -2009099817 & 2047;
      int sin = Trig.sine[angle];
      int cos = Trig.cosine[angle];
      // Trig values are scaled by 65536, so the shift by 16 gives pixels. Screen y grows downward,
      // so north is minus cos times dotY: at angle 0 a dot 4 north of the player lands 4 above the
      // centre.
      int centerX = (cos * dotX + sin * dotY >> 16) + mask.getWidth() / 2;
      int centerY = (sin * dotX - cos * dotY >> 16) + mask.getHeight() / 2;
      if (mask.contains(centerX, centerY)) {
         int left = x + centerX - sprite.width / 2;
         int top = y + centerY - sprite.height / 2;
         // Zero pixels are transparent and skipped. i % width gives the column and i / width the
         // row.
         for (int i = 0; i < sprite.pixels.length; ++i) {
            if (sprite.pixels[i] != 0) {
               Rasterizer.plot(left + i % sprite.width, top + i / sprite.width, sprite.pixels[i]);
            }
         }
      }
   }
}
