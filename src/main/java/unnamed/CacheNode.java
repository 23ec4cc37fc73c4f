package unnamed;

/**
 * What a NodeCache holds.
 */
public class CacheNode
{
}
