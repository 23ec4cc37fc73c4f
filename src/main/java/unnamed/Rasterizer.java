/*
 * Owns the frame the client draws into. init makes an RGB image and keeps its backing int array,
 * so plots show up when the image is painted. Every drawing path ends in plot, which drops points
 * outside the clip.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

/**
 * The frame's RGB pixels, which the window paints, and a clip rectangle (right and bottom
 * exclusive) that every draw stays inside.
 */
public class Rasterizer
{
   static BufferedImage image;

   static int[] pixels;

   static int width;

   static int height;

   static int clipLeft;

   static int clipTop;

   static int clipRight;

   static int clipBottom;

   static void init(int width, int height) {
      image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      // getData returns the image's own storage, so the game loop's drawImage shows every plotted
      // pixel.
      pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
      Rasterizer.width = width;
      Rasterizer.height = height;
      setClip(0, 0, width, height);
   }

   static void setClip(int x1, int y1, int x2, int y2) {
      // Clamping keeps the clip inside the frame, so a point that passes plot's test always has a
      // valid index.
      clipLeft = Math.max(x1, 0);
      clipTop = Math.max(y1, 0);
      clipRight = Math.min(x2, width);
      clipBottom = Math.min(y2, height);
   }

   static void plot(int x, int y, int colour) {
      if (x >= clipLeft && x < clipRight && y >= clipTop && y < clipBottom) {
         // Rows are width apart: in a 100-wide frame, (44, 42) is index 42 * 100 + 44 = 4244.
         pixels[y * width + x] = colour;
      }
   }

   static void fillRect(int x, int y, int w, int h, int colour) {
      for (int row = y; row < y + h; ++row) {
         for (int column = x; column < x + w; ++column) {
            plot(column, row, colour);
         }
      }
   }

   /**
    * Fills row r's span, both ends inclusive, at row y + r.
    */
   static void fillMask(int x, int y, int colour, int[] xStarts, int[] xWidths) {
      for (int row = 0; row < xStarts.length; ++row) {
         // Spans count both end pixels, hence the + 1: start 2 with width 3 fills columns 2 to 5.
         // A negative width such as -9 fills nothing.
         fillRect(x + xStarts[row], y + row, xWidths[row] + 1, 1, colour);
      }
   }
}
