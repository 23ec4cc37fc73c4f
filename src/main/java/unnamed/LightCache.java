/*
 * A static holder for shared light levels and shades arrays.
 */
package unnamed;

public class LightCache
{
   static int[][][] levels;

   static int[][] shades;
}
