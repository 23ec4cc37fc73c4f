package unnamed;

import java.util.HashMap;

/**
 * Cache nodes by id.
 */
public class NodeCache extends HashMap<Integer, CacheNode>
{
}
