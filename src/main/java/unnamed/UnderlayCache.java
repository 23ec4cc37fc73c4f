/*
 * A static holder for one shared three-level short array, ids.
 */
package unnamed;

public class UnderlayCache
{
   static short[][][] ids;
}
