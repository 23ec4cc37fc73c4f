/*
 * Keeps an image as a row-major int array. The constructor fills it with one colour.
 * drawRotatedMasked works backwards from each screen pixel to the sprite pixel it shows, so every
 * pixel the mask covers gets a value.
 */
package unnamed;

import java.util.Arrays;

/**
 * RGB pixels, row by row; 0 is transparent.
 */
public class Sprite
{
   final int width;

   final int height;

   final int[] pixels;

   /**
    * A placeholder of one colour.
    */
   Sprite(int width, int height, int colour) {
      this.width = width;
      this.height = height;
      this.pixels = new int[width * height];
      Arrays.fill(pixels, colour);
   }

   /**
    * Fills each mask span at x, y with this sprite turned by angle about (centerX, centerY), at
    * zoom / 256. Sprite rows run opposite to world y.
    */
   void drawRotatedMasked(int x, int y, int w, int h, int centerX, int centerY, int angle, int zoom, int[] xStarts, int[] xWidths) {
      // Multiplying by 256 / zoom shrinks the step through the sprite as zoom grows: zoom 512
      // halves sin and cos, so the image shows twice as large.
      int sin = Trig.sine[angle] * 256 / zoom;
      int cos = Trig.cosine[angle] * 256 / zoom;
      // xStarts and xWidths need at least h entries; each row's span includes both ends.
      for (int row = 0; row < h; ++row) {
         for (int column = xStarts[row]; column <= xStarts[row] + xWidths[row]; ++column) {
            int relativeX = column - w / 2;
            int relativeY = row - h / 2;
            // Each offset from the box centre is turned by angle and scaled back from 65536 fixed
            // point. At angle 0 and zoom 256, spriteX is centerX + relativeX and spriteY is
            // centerY + relativeY.
            int spriteX = centerX + (cos * relativeX + sin * relativeY >> 16);
            int spriteY = centerY + (cos * relativeY - sin * relativeX >> 16);
            // Points that turn outside the sprite leave the frame pixel as it was. Unlike drawDot,
            // 0 pixels inside the sprite are still plotted.
            if (spriteX >= 0 && spriteX < width && spriteY >= 0 && spriteY < height) {
               Rasterizer.plot(x + column, y + row, pixels[spriteY * width + spriteX]);
            }
         }
      }
   }
}
