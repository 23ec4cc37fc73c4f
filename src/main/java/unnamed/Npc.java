/*
 * An actor that counts as visible only once it has a definition.
 */
package unnamed;

public class Npc extends Actor
{
   NpcDefinition definition;

   @Override
   boolean isVisible(short guard) {
      return definition != null;
   }
}
