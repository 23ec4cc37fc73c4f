/*
 * A static holder for one shared three-level short array, ids.
 */
package unnamed;

public class OverlayCache
{
   static short[][][] ids;
}
