/*
 * Resets clipping to the full frame so an earlier clip cannot cut off later drawing.
 */
package unnamed;

public class RenderSync
{
   /**
    * Sets the Rasterizer's clip back to the whole frame before a widget draws.
    */
   static void sync(int guard) {
      Rasterizer.setClip(0, 0, Rasterizer.width, Rasterizer.height);
   }
}
