/*
 * Holds the local player's actor; client.main puts it in mid-scene.
 */
package unnamed;

public class Players
{
   static Actor localPlayer;
}
