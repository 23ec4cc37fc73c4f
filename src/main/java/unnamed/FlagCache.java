/*
 * A static holder for one shared three-level byte array, flags.
 */
package unnamed;

public class FlagCache
{
   static byte[][][] flags;
}
