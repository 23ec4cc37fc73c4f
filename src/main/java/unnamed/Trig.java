/*
 * Builds both tables once at class load. Index 512 is a quarter turn, so sine[512] is 65536 and
 * cosine[512] is 0.
 */
package unnamed;

/**
 * Sine and cosine in 2048 steps to a turn, scaled by 65536.
 */
public class Trig
{
   static final int[] sine = new int[2048];

   static final int[] cosine = new int[2048];

   static {
      for (int i = 0; i < 2048; ++i) {
         sine[i] = (int) (65536 * Math.sin(i * Math.PI / 1024));
         cosine[i] = (int) (65536 * Math.cos(i * Math.PI / 1024));
      }
   }
}
