/*
 * A static holder for one shared int array, values.
 */
package unnamed;

public class HueCache
{
   static int[] values;
}
