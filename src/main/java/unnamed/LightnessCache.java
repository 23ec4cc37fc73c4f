/*
 * A static holder for one shared int array, values.
 */
package unnamed;

public class LightnessCache
{
   static int[] values;
}
