/*
 * A static holder for one shared three-level byte array, rotations.
 */
package unnamed;

public class RotationCache
{
   static byte[][][] rotations;
}
