/*
 * A static holder for one shared three-level byte array, shapes.
 */
package unnamed;

public class ShapeCache
{
   static byte[][][] shapes;
}
